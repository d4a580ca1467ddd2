/*
 * Holds a release tag and its asset list as decoded by ReleaseJsonSerializer. A seen bitmask
 * replaces absent keys with defaults.
 */
package app.update;

import H5.w_2;

import java.util.List;

public final class ReleaseJson {

    public static final ReleaseJsonCompanion Companion = new ReleaseJsonCompanion();
    /**
     * Indexed like the descriptor. Slot 0 is null because tag_name uses b0_2.a directly, and slot
     * 1 is u6.c_2 around AssetJsonSerializer.INSTANCE for the assets list.
     */
    public static final q6.a_2[] childSerializers = {null, new u6.c_2(AssetJsonSerializer.INSTANCE)};
    public final String tagName;
    public final List assets;

    public ReleaseJson(int seen, String tagName, List assets) {
        super();
        if((seen & 1) == 0) {
            this.tagName = "";
        }
        else {
            this.tagName = tagName;
        }

        // Bit 2 marks assets as present. Without it the list is the shared w_2.P, which the
        // serializer also treats as the default to leave out.
        if((seen & 2) == 0) {
            this.assets = w_2.P;
        }
        else {
            this.assets = assets;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ReleaseJson)) {
            return false;
        }
        if(!V5.j.a(this.tagName, ((ReleaseJson)other).tagName)) {
            return false;
        }
        return V5.j.a(this.assets, ((ReleaseJson)other).assets);
    }

    @Override
    public int hashCode() {
        return this.assets.hashCode() + this.tagName.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        return "ReleaseJson(tag_name=" + this.tagName + ", assets=" + this.assets + ")";
    }
}
