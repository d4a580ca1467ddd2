/*
 * Import outcome carrying the long id of a newly imported song. Instances are equal when their
 * songId values match, and hashCode uses Long.hashCode of that id.
 */
package app.nostr.feed;

public final class Imported implements ImportStatus {
    public final long songId;

    public Imported(long songId) {
        this.songId = songId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Imported)) {
            return false;
        }
        return this.songId == ((Imported) obj).songId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.songId);
    }

    @Override
    public final String toString() {
        return "Imported(songId=" + this.songId + ")";
    }
}
