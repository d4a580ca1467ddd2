/*
 * Immutable state for the playlist manager screen that holds one optional message; equals and
 * hashCode depend on that message alone, and the view model starts from a null message.
 */
package app.playlist.ui2;

public final class PlaylistManagerUiState {
    public final String message;

    public PlaylistManagerUiState(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistManagerUiState)) {
            return false;
        }
        PlaylistManagerUiState playlistManagerUiState = (PlaylistManagerUiState) obj;
        if (V5.j.a(this.message, playlistManagerUiState.message)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // A null message hashes to 0, so the initial state hashes without dereferencing null.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaylistManagerUiState(message=");
        return A.m_2.k(sb, this.message, ")");
    }
}
