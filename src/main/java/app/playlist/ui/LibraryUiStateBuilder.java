/*
 * Combines five flow values into one SongListView: the song list, sort order, sort direction,
 * multi-select flag and selected ids. Each call to l creates a fresh instance bound to the given
 * continuation, copies the five arguments into its fields and runs invokeSuspend at once, so no
 * values carry over between calls. invokeSuspend rethrows a failed result and otherwise builds the
 * view without suspending.
 */
package app.playlist.ui;

import app.importer.SortOrder;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LibraryUiStateBuilder extends SuspendLambda implements U5.h_2 {
    public Set multiSelectedIds;
    public boolean isMultiSelect;
    public boolean sortAscending;
    public List songs;
    public SortOrder sortOrder;

    public LibraryUiStateBuilder(Continuation continuation) {
        // Arity 6 counts the five combined values plus the continuation.
        super(6, continuation);
    }

    @Override
    public final Object l(Object songsArg, Object sortOrderArg, Object sortAscendingArg, Object multiSelectArg, Object selectedIdsArg, Serializable continuationArg) {
        List songs = (List) songsArg;
        SortOrder sortOrder = (SortOrder) sortOrderArg;
        boolean sortAscending = (Boolean) sortAscendingArg;
        boolean isMultiSelect = (Boolean) multiSelectArg;
        Set multiSelectedIds = (Set) selectedIdsArg;
        Continuation continuation = (Continuation) continuationArg;
        LibraryUiStateBuilder builder = new LibraryUiStateBuilder(continuation);
        builder.songs = songs;
        builder.sortOrder = sortOrder;
        builder.sortAscending = sortAscending;
        builder.isMultiSelect = isMultiSelect;
        builder.multiSelectedIds = (Set) multiSelectedIds;
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List songs = this.songs;
        SortOrder sortOrder = this.sortOrder;
        boolean sortAscending = this.sortAscending;
        boolean isMultiSelect = this.isMultiSelect;
        Set multiSelectedIds = (Set) this.multiSelectedIds;
        SongListView songListView = new SongListView(songs, sortOrder, sortAscending, isMultiSelect, multiSelectedIds);
        return songListView;
    }
}
