/*
 * Bundles an artist with that artist's track list as a value whose equality, hash and text form
 * all cover both fields.
 */
package app.nostr.feed;

import app.model.WavlakeArtist;

import java.util.List;

public final class WavlakeArtistDetail {
    public final WavlakeArtist artist;
    /**
     * Declared as Object but only ever assigned the List from the constructor, which getTracks
     * relies on when it casts back.
     */
    public final Object tracks;

    public WavlakeArtistDetail(WavlakeArtist wavlakeArtist, List list) {
        this.artist = wavlakeArtist;
        this.tracks = list;
    }

    public final List getTracks() {
        return (List) this.tracks;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WavlakeArtistDetail)) {
            return false;
        }
        WavlakeArtistDetail wavlakeArtistDetail = (WavlakeArtistDetail) obj;
        return this.artist.equals(wavlakeArtistDetail.artist) && this.tracks.equals(wavlakeArtistDetail.tracks);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Artist hash 2 and tracks hash 5 give 5 + 2 * 31 = 67, so values that are equal under
        // equals always hash alike.
        return this.tracks.hashCode() + (this.artist.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WavlakeArtistDetail(artist=" + this.artist + ", tracks=" + this.tracks + ")";
    }
}
