/*
 * Value type for a local audio file: an optional numeric id plus a path, a title and an artist.
 * All four fields take part in equality, hashing and the text form.
 */
package app.playback;

import g1.M_2;

public final class LocalTrack {
    public final Long id;
    public final String filePath;
    public final String title;
    public final String artist;

    /**
     * id may be null, and equals and hashCode both allow for that. The other three are passed,
     * with their names, to V5.j.f before being stored.
     */
    public LocalTrack(Long id, String filePath, String title, String artist) {
        V5.j.f("filePath", filePath);
        V5.j.f("title", title);
        V5.j.f("artist", artist);
        this.id = id;
        this.filePath = filePath;
        this.title = title;
        this.artist = artist;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocalTrack)) {
            return false;
        }
        LocalTrack other = (LocalTrack) object;
        if (!V5.j.a(this.id, other.id)) {
            return false;
        }
        if (!V5.j.a(this.filePath, other.filePath)) {
            return false;
        }
        if (!V5.j.a(this.title, other.title)) {
            return false;
        }
        if (V5.j.a(this.artist, other.artist)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Long trackId = this.id;
        // The hash is built with multiplier 31: the id hash (0 when null) times 31 is combined
        // with filePath, and then with title, through M_2.a. The artist hash is added last.
        return this.artist.hashCode() + M_2.a(M_2.a((trackId == null ? 0 : trackId.hashCode()) * 31, 31, this.filePath), 31, this.title);
    }

    public final String toString() {
        return "LocalTrack(id=" + this.id + ", filePath=" + this.filePath + ", title=" + this.title + ", artist=" + this.artist + ")";
    }
}
