/*
 * Immutable page of catalog results: a track list, a cursor string and two optional counts.
 * CatalogDtoSerializer builds it with a bitmask of which fields were decoded. equals and hashCode
 * cover the same four fields in the same order.
 */
package app.nostr.feed;

import java.util.List;

public final class CatalogDto {

    /**
     * Only slot 0 is set, a list serializer around TrackDtoSerializer. The other slots stay null,
     * and CatalogDtoSerializer uses its own serializers for those fields.
     */
    public static final q6.a_2[] serializers;
    public static final CatalogDtoCompanion Companion;
    public final List tracks;
    public final String nextCursor;
    public final Integer total;
    public final Integer limit;

    static {
        Companion = new CatalogDtoCompanion();
        q6.a_2[] aSerializers = new q6.a_2[4];
        aSerializers[0] = new u6.c_2(TrackDtoSerializer.INSTANCE);
        serializers = aSerializers;
    }

    /**
     * Bits 1, 2, 4 and 8 flag tracks, nextCursor, total and limit. A clear bit stores H5.w_2.P for
     * tracks and null for the rest, so i = 0 yields the default list and three nulls.
     */
    public CatalogDto(int i, List list, String str, Integer integer, Integer integer1) {
        if ((i & 1) == 0) {
            this.tracks = H5.w_2.P;
        } else {
            this.tracks = list;
        }

        if ((i & 2) == 0) {
            this.nextCursor = null;
        } else {
            this.nextCursor = str;
        }

        if ((i & 4) == 0) {
            this.total = null;
        } else {
            this.total = integer;
        }

        if ((i & 8) == 0) {
            this.limit = null;
        } else {
            this.limit = integer1;
        }

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CatalogDto)) {
            return false;
        } else {
            CatalogDto catalogdto = (CatalogDto)obj;
            if (!V5.j.a(this.tracks, catalogdto.tracks)) {
                return false;
            } else if (!V5.j.a(this.nextCursor, catalogdto.nextCursor)) {
                return false;
            } else if (!V5.j.a(this.total, catalogdto.total)) {
                return false;
            } else {
                return V5.j.a(this.limit, catalogdto.limit);
            }
        }
    }

    @Override
    public int hashCode() {
     var i = 0;
     int j = 0;
     var s = this.nextCursor;
        if (s == null) {
            j = 0;
        } else {
            j = s.hashCode();
        }

     var integer = this.total;
        if (integer == null) {
            i = 0;
        } else {
            i = integer.hashCode();
        }

        var integer1 = this.limit;
        int k = 0;
        if (integer1 != null) {
            k = integer1.hashCode();
        }

        // Works out ((tracks*31 + nextCursor)*31 + total)*31 + limit, using 0 for each null.
        // Example: a tracks hash of 1 with the other three null gives 29791.
        return k + (i + (j + this.tracks.hashCode() * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        return "CatalogDto(tracks=" + this.tracks + ", nextCursor=" + this.nextCursor + ", total=" + this.total + ", limit=" + this.limit + ")";
    }
}
