/*
 * Reads and writes AssetJson as a three-key object: name, size and browser_download_url. b
 * collects each key it finds into locals and a seen bitmask, then lets the AssetJson constructor
 * fill in defaults. c works the other way and skips values that equal those defaults. The key
 * order in the static block fixes indices 0 to 2, which a, b and c all rely on, so they must
 * change together.
 */
package app.update;

import u6.J_2;
import u6.Q_2;
import u6.b0_2;
import u6.y_2;

import w6.p_2;

public final class AssetJsonSerializer implements y_2 {

    public static final AssetJsonSerializer INSTANCE = new AssetJsonSerializer();
    private static final s6.f_2 descriptor;

    static {
        Q_2 generated = new Q_2("com.branolix.update.UpdateChecker.AssetJson", INSTANCE, 3);
        generated.m("name", true);
        generated.m("size", true);
        generated.m("browser_download_url", true);
        descriptor = generated;
    }

    /**
     * Element serializers in descriptor index order: string, J_2.a for the long size, string.
     */
    @Override
    public final q6.a_2[] a() {
        q6.a_2[] serializers = new q6.a_2[3];
        b0_2 stringSerializer = b0_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = J_2.a;
        serializers[2] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object b(t6.b_2 decoder) {
        s6.f_2 desc = AssetJsonSerializer.descriptor;
        t6.a_2 input = decoder.g(desc);
        int seen = 0;
        String name = null;
        String url = null;
        long size = 0L;
        boolean reading = true;
        // Loops until input.k returns -1. Keys may arrive in any order, and a repeated key
        // overwrites the earlier value. Any index outside 0 to 2 throws q6.e_2, so input.A is not
        // reached.
        while(reading) {
            int index = input.k(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    name = input.i(desc, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    size = input.r(desc, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    url = input.i(desc, 2);
                    seen |= 4;
                    break;
                }
                default: {
                    throw new q6.e_2(index);
                }
            }
        }

        input.A(desc);
        return new AssetJson(seen, name, size, url);
    }

    @Override
    public final s6.f_2 d() {
        return AssetJsonSerializer.descriptor;
    }

    @Override
    public final void c(p_2 encoder, Object object) {
        AssetJson asset = (AssetJson)object;
        V5.j.f("value", asset);
        s6.f_2 desc = AssetJsonSerializer.descriptor;
        p_2 output = encoder.a(desc);
        // A field is written when output.v(desc) is true or its value differs from the constructor
        // default. For example, a size of 0 is left out.
        if(output.v(desc) || !V5.j.a(asset.name, "")) {
            output.t(desc, 0, asset.name);
        }

        if(output.v(desc) || asset.size != 0L) {
            output.m(desc, 1, asset.size);
        }

        if(output.v(desc) || !V5.j.a(asset.browserDownloadUrl, "")) {
            output.t(desc, 2, asset.browserDownloadUrl);
        }

        output.u(desc);
    }
}
