/*
 * Value holder for a track's artist, title, album and duration in milliseconds. equals compares
 * all four fields, and hashCode combines the same four, so equal tags hash alike and work as map
 * or set keys.
 */
package app.importer;

import g1.M_2;

public final class TagInfo {
    public final String album;
    public final String artist;
    public final long durationMs;
    public final String title;

    public TagInfo(final String artist, final String title, final String album, final long durationMs) {
        V5.j.f("artist", artist);
        V5.j.f("title", title);
        this.artist = artist;
        this.title = title;
        this.album = album;
        this.durationMs = durationMs;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagInfo)) {
            return false;
        }
        final TagInfo that = (TagInfo) other;
        return V5.j.a(this.artist, that.artist) && V5.j.a(this.title, that.title) && V5.j.a(this.album, that.album) && this.durationMs == that.durationMs;
    }

    public int hashCode() {
        // Mixes artist, title and album with the factor 31, then adds the duration's hash; it uses
        // exactly the fields equals compares.
        return Long.hashCode(this.durationMs) + M_2.a(M_2.a(this.artist.hashCode() * 31, 31, this.title), 31, this.album);
    }

    public String toString() {
        return "TagInfo(artist=" + this.artist + ", title=" + this.title + ", album=" + this.album + ", durationMs=" + this.durationMs + ")";
    }
}
