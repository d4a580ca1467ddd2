/*
 * Immutable pair of a song id and a title. PlayerViewModel.pendingPicker builds it for a saved
 * song, and the pair feeds the playlist-picker fields of PlayerUiState; equality and hashing cover
 * both fields.
 */
package app.library;

public final class PendingPicker {
    public final long songId;
    public final String title;

    public PendingPicker(long songId, String title) {
        this.songId = songId;
        this.title = title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingPicker)) {
            return false;
        }
        PendingPicker other = (PendingPicker) o;
        long otherSongId = other.songId;
        if (this.songId != otherSongId) {
            return false;
        }
        if (!V5.j.a(this.title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // songId contributes Long.hashCode times 31. title is hashed without a null guard, so it
        // must be non-null.
        int hash = Long.hashCode(this.songId) * 31;
        return this.title.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "PendingPicker(songId=" + this.songId + ", title=" + this.title + ")";
    }
}
