/*
 * Exposes playlist writes and a playlist query on top of PlaylistDao. Each write wraps an entity
 * in a DAO operation object and hands it to n4.f_2.b, together with the continuation and the DAO's
 * database. observePlaylists instead builds its result from the database, the table name
 * "playlists" and a SongQueryFunction.
 */
package app.importer;

import app.data.dao.DaoOperation;
import app.data.dao.PlaylistDao;
import app.data.dao.PlaylistInsertOperation;
import app.data.dao.SongQueryFunction;

import com.branolix.data.local.entity.PlaylistEntity;
import com.branolix.data.local.entity.PlaylistSongEntity;

import app.flow.G_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.player.j4_2;

public final class PlaylistRepository {
    public final PlaylistDao database;

    public PlaylistRepository(PlaylistDao playlistDao) {
        this.database = playlistDao;
    }

    public final Object addSongToPlaylist(long playlistId, long songId, ContinuationImpl continuation) {
        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity(playlistId, songId, 0, 4, null);
        PlaylistDao playlistDao = this.database;
        Object b = n4.f_2.b(continuation, new DaoOperation(playlistDao, 1, playlistSongEntity), playlistDao.database, false, true);
        // The suspension marker must be passed straight back so the caller suspends too; a
        // completed value is dropped and Unit is returned.
        if (b == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return b;
        }
        return Unit.INSTANCE;
    }

    public final Object createPlaylist(String name, ContinuationImpl continuation) {
        PlaylistEntity playlistEntity = new PlaylistEntity(0L, name, 0, 5, null);
        PlaylistDao playlistDao = this.database;
        // Unlike the other writes, the call's result is returned as is, so the caller receives
        // whatever the insert operation completes with.
        return n4.f_2.b(continuation, new PlaylistInsertOperation(playlistDao, playlistEntity, 1), playlistDao.database, false, true);
    }

    public final Object insertPlaylist(PlaylistEntity playlistEntity, SuspendLambda continuation) {
        PlaylistDao playlistDao = this.database;
        // This uses the same suspend-or-Unit pattern as addSongToPlaylist, inserting the caller's
        // entity with operation flag 0 rather than the 1 used by createPlaylist.
        Object b = n4.f_2.b(continuation, new PlaylistInsertOperation(playlistDao, playlistEntity, 0), playlistDao.database, false, true);
        if (b == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return b;
        }
        return Unit.INSTANCE;
    }

    public final G_2 observePlaylists() {
        PlaylistDao reply = this.database;
        String[] strArr = new String[]{"playlists"};
        return j4_2.a(reply.database, strArr, new SongQueryFunction(0));
    }
}
