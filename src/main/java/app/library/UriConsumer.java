/*
 * Receives picked URIs and, when there is at least one, launches an ImportResultJob with them in
 * the view model's scope. Each call starts its own job, so repeated picks run separate imports.
 */
package app.library;

import android.net.Uri;

import androidx.lifecycle.P_2;

import java.util.List;

import checks.Intrinsics;

import collections.ListOps;

import core.Unit;

import coroutines.Coroutines;

import functions.FlowCollector;

/** Starts an import job for picked URIs: mode 0 takes a list of URIs,
 any other mode a single, possibly null, URI. */
public final class UriConsumer implements FlowCollector {
    public final int mode;
    public final PlayerViewModel playerViewModel;

    public UriConsumer(PlayerViewModel playerViewModel, int mode) {
        this.mode = mode;
        this.playerViewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object value) {
        switch (this.mode) {
            case 0:
                List list = (List) value;
                // A null list fails this check, and an empty list launches nothing.
                Intrinsics.checkNotNullParameter("uris", list);
                if (!list.isEmpty()) {
                    PlayerViewModel playerViewModel = this.playerViewModel;
                    if (!list.isEmpty()) {
                        Coroutines.launch(P_2.i(playerViewModel), null, null, new ImportResultJob(playerViewModel, list, null), 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                Uri uri = (Uri) value;
                // A null URI is ignored; a non-null URI is wrapped in a one-element list so both
                // modes share the same job type.
                if (uri != null) {
                    List uris = ListOps.listOf(uri);
                    PlayerViewModel playerViewModel2 = this.playerViewModel;
                    if (!uris.isEmpty()) {
                        Coroutines.launch(P_2.i(playerViewModel2), null, null, new ImportResultJob(playerViewModel2, uris, null), 3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
