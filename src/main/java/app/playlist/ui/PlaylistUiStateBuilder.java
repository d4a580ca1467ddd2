/*
 * Combines five flow values into one SongQuery: the playlist name, sort order, selected id, sort
 * direction and selected ids. Each call to l makes a fresh instance for the continuation, stores
 * the arguments and runs invokeSuspend immediately. invokeSuspend rethrows a failed result and
 * otherwise builds the query without suspending, so nothing is shared between calls.
 */
package app.playlist.ui;

import app.importer.SortOrder;

import java.io.Serializable;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlaylistUiStateBuilder extends SuspendLambda implements U5.h_2 {
    public Set multiSelectedIds;
    public String playlistName;
    public boolean sortAscending;
    public Long selectedId;
    public SortOrder sortOrder;

    public PlaylistUiStateBuilder(Continuation continuation) {
        // Arity 6 counts the five combined values plus the continuation.
        super(6, continuation);
    }

    @Override
    public final Object l(Object nameArg, Object sortOrderArg, Object selectedIdArg, Object sortAscendingArg, Object selectedIdsArg, Serializable continuationArg) {
        String playlistName = (String) nameArg;
        SortOrder sortOrder = (SortOrder) sortOrderArg;
        // selectedId may be null; it is stored and passed to SongQuery without a check.
        Long selectedId = (Long) selectedIdArg;
        boolean sortAscending = (Boolean) sortAscendingArg;
        Set multiSelectedIds = (Set) selectedIdsArg;
        Continuation continuation = (Continuation) continuationArg;
        PlaylistUiStateBuilder builder = new PlaylistUiStateBuilder(continuation);
        builder.playlistName = playlistName;
        builder.sortOrder = sortOrder;
        builder.selectedId = selectedId;
        builder.sortAscending = sortAscending;
        builder.multiSelectedIds = (Set) multiSelectedIds;
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String playlistName = this.playlistName;
        SortOrder sortOrder = this.sortOrder;
        Long selectedId = this.selectedId;
        boolean sortAscending = this.sortAscending;
        Set multiSelectedIds = (Set) this.multiSelectedIds;
        SongQuery songQuery = new SongQuery(playlistName, sortOrder, selectedId, sortAscending, multiSelectedIds);
        return songQuery;
    }
}
