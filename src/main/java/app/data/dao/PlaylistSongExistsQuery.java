/*
 * Runs an EXISTS query on playlist_songs for the stored playlist and song ids, using the
 * connection passed to c, and returns a Boolean. The statement is closed in finally on every path.
 */
package app.data.dao;

import U5.c_2;

public final class PlaylistSongExistsQuery implements c_2 {
    public final long playlistId;
    public final long songId;

    public PlaylistSongExistsQuery(long j, long j2) {
        this.playlistId = j;
        this.songId = j2;
    }

    @Override
    public final Object c(Object obj) {
        D3.a_2 connection = (D3.a_2) obj;
        V5.j.f("_connection", connection);
        D3.c_2 _stmt = connection.a0("SELECT EXISTS(SELECT 1 FROM playlist_songs WHERE playlistId = ? AND songId = ?)");
        try {
            _stmt.e(1, this.playlistId);
            _stmt.e(2, this.songId);
            if (_stmt.W()) {
                // EXISTS yields 1 or 0, so any nonzero value becomes true. If the guard fails, the
                // answer is false.
                return (int) _stmt.K(0) != 0;
            }
            return false;
        } finally {
            _stmt.close();
        }
    }
}
