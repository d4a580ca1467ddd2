/*
 * Immutable artist record with four nullable text fields and an album list. ArtistDtoSerializer
 * builds it and passes a bitmask that tells the constructor which arguments were actually read.
 * equals, hashCode and toString all cover the same five fields in declaration order.
 */
package app.nostr.feed;

import java.util.List;

public final class ArtistDto {

    /**
     * Per-field child serializers, indexed like the descriptor. Only slot 4 (albums) is filled,
     * wrapping AlbumSummaryDtoSerializer, and ArtistDtoSerializer reads that slot both when
     * decoding and when encoding.
     */
    public static final q6.a_2[] serializers;
    public static final ArtistDtoCompanion Companion;
    public final String id;
    public final String name;
    public final String bio;
    public final String artistArtUrl;
    public final List albums;

    static {
        Companion = new ArtistDtoCompanion();
        q6.a_2[] aSerializers = new q6.a_2[5];
        aSerializers[4] = new u6.c_2(AlbumSummaryDtoSerializer.INSTANCE);
        serializers = aSerializers;
    }

    /**
     * Bit n of i is set when field n was decoded. A clear bit discards the argument and stores the
     * default: null for the strings, H5.w_2.P for albums. Example: i = 6 keeps name and bio, nulls
     * id and artistArtUrl, and gives albums the default.
     */
    public ArtistDto(int i, String id, String name, String bio, String artistArtUrl, List albums) {
        if ((i & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }

        if ((i & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }

        if ((i & 4) == 0) {
            this.bio = null;
        } else {
            this.bio = bio;
        }

        if ((i & 8) == 0) {
            this.artistArtUrl = null;
        } else {
            this.artistArtUrl = artistArtUrl;
        }

        if ((i & 16) == 0) {
            this.albums = H5.w_2.P;
        } else {
            this.albums = albums;
        }

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistDto)) {
            return false;
        }

        ArtistDto artistDto = (ArtistDto) obj;
        if (!V5.j.a(this.id, artistDto.id)) {
            return false;
        }
        if (!V5.j.a(this.name, artistDto.name)) {
            return false;
        }
        if (!V5.j.a(this.bio, artistDto.bio)) {
            return false;
        }
        if (!V5.j.a(this.artistArtUrl, artistDto.artistArtUrl)) {
            return false;
        }
        return V5.j.a(this.albums, artistDto.albums);
    }

    @Override
    public int hashCode() {
        // Works out ((((id*31 + name)*31 + bio)*31 + artistArtUrl)*31) + albums, using 0 for each
        // null string; only the strings get a null branch.
        int hashCode = 0;
        int id = this.id == null ? 0 : this.id.hashCode();
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        int bioHash = this.bio == null ? 0 : this.bio.hashCode();
        if (this.artistArtUrl != null) {
            hashCode = this.artistArtUrl.hashCode();
        }

        return this.albums.hashCode() + (hashCode + (bioHash + (nameHash + id * 31) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        return "ArtistDto(id=" + this.id + ", name=" + this.name + ", bio=" + this.bio + ", artistArtUrl=" + this.artistArtUrl + ", albums=" + this.albums + ")";
    }
}
