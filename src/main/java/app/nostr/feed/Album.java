/*
 * Immutable media entry for one album, holding an id, title, artist and artwork URL. equals,
 * hashCode and toString cover all four fields. Its key() puts an "album:" prefix on the id, while
 * the sibling MediaItem types Artist and Track build their keys from "artist:" and "track:".
 */
package app.nostr.feed;

import app.callback.TextJoiner;

public final class Album implements MediaItem {
    public final String id;
    public final String title, artist, artworkUrl;

    public Album(String id, String title, String artist, String artworkUrl) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.artworkUrl = artworkUrl;
    }

    @Override
    public final String key() {
        // This is plain string concatenation, so an id of "42" gives "album:42" and a null id
        // gives "album:null" rather than throwing.
        return "album:" + this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Album)) {
            return false;
        }
        Album other = (Album) obj;
        if (!V5.j.a(this.id, other.id)) {
            return false;
        }
        if (!V5.j.a(this.title, other.title)) {
            return false;
        }
        if (!V5.j.a(this.artist, other.artist)) {
            return false;
        }
        if (!V5.j.a(this.artworkUrl, other.artworkUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiply-by-31 pattern in declaration order. id is
        // dereferenced directly, so hashing needs a non-null id; artist and artworkUrl count as 0
        // when null.
        int titleHash = g1.M_2.a(this.id.hashCode() * 31, 31, this.title);
        String artist = this.artist;
        int artistHash = (titleHash + (artist == null ? 0 : artist.hashCode())) * 31;
        String artworkUrl = this.artworkUrl;
        return artistHash + (artworkUrl != null ? artworkUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Album(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", artworkUrl=");
        return TextJoiner.finish(sb, this.artworkUrl, ")");
    }
}
