/*
 * Import outcome naming, by its long id, a song that already exists in the library. Two instances
 * are equal exactly when their songId values match, and hashCode uses Long.hashCode of that same
 * id.
 */
package app.nostr.feed;

public final class AlreadyInLibrary implements ImportStatus {
    public final long songId;

    public AlreadyInLibrary(long songId) {
        this.songId = songId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlreadyInLibrary)) {
            return false;
        }
        return this.songId == ((AlreadyInLibrary) obj).songId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.songId);
    }

    @Override
    public final String toString() {
        return "AlreadyInLibrary(songId=" + this.songId + ")";
    }
}
