/*
 * Filters a playlist list by a search query. invoke stores both values on a fresh instance for the
 * continuation and runs invokeSuspend immediately. invokeSuspend keeps the playlists whose names
 * contain the query, ignoring case.
 */
package app.playlist.ui;

import com.branolix.data.local.entity.PlaylistEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class PlaylistNameFilter extends SuspendLambda implements Function3 {
    public List playlists;
    public String query;

    public PlaylistNameFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object playlistsArg, Object queryArg, Object continuationArg) {
        List playlists = (List) playlistsArg;
        String query = (String) queryArg;
        Continuation continuation = (Continuation) continuationArg;
        PlaylistNameFilter filter = new PlaylistNameFilter(3, continuation);
        filter.playlists = playlists;
        filter.query = query;
        return filter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Iterable filtered = this.playlists;
        String query = this.query;
        // A blank query keeps every playlist
        if (!StringsKt.isBlank(query)) {
            Collection matches = new ArrayList();
            for (Object element : filtered) {
                Object it = element;
                // Case-insensitive substring match: the query "rock" keeps a playlist named
                // "Classic Rock" but drops one named "Jazz".
                if (StringsKt.contains(((PlaylistEntity) it).getName(), query, true)) {
                    matches.add(element);
                }
            }
            filtered = (List) matches;
        }
        // A blank query returns the original list object unchanged. Otherwise the result is a new
        // ArrayList of the matches in their original order.
        return filtered;
    }
}
