/*
 * MediaItem wrapping one WavlakeArtist, with equals and hashCode delegated to the wrapped artist
 * and a key built from the "artist:" prefix and the artist's id.
 */
package app.nostr.feed;

import app.model.WavlakeArtist;

public final class Artist implements MediaItem {
    public final WavlakeArtist artist;

    public Artist(WavlakeArtist wavlakeArtist) {
        this.artist = wavlakeArtist;
    }

    @Override
    public final String key() {
        return s.u_2.d("artist:", this.artist.id);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Artist)) {
            return false;
        }
        if (!V5.j.a(this.artist, ((Artist) obj).artist)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key() and hashCode both dereference artist, so the wrapped artist must be non-null for
        // either to work.
        return this.artist.hashCode();
    }

    @Override
    public final String toString() {
        return "Artist(artist=" + this.artist + ")";
    }
}
