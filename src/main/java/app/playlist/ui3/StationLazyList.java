/*
 * Fills a lazy column with sections in a fixed order. The order is: a now-playing row, the station
 * list with header and footer, one block per genre group, a restore-hidden row, a no-match row,
 * the search section driven by SearchState, and last the wl section. Each section reads its U_2
 * state while c runs, so the items follow those states' current values. List sections go through
 * scope.n with a size, per-index key and content-type lambdas, and row content wrapped in C0.d_2.
 * Single items go through d0.h_2.m, with a key or null.
 */
package app.playlist.ui3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import items.QueryItemContent;

import u0.U_2;

public final class StationLazyList implements U5.c_2 {
    public final app.model.Station $nowPlaying;
    public final U_2 $query;
    /**
     * Maps a genre name to its stations. The map's iteration order decides the order of the genre
     * blocks.
     */
    public final Map<String, List<app.model.Station>> $this_groupIndexed;
    public final U_2 $uiState;
    public final StationsViewModel $presenter;
    public final U_2 $stationList;
    public final U_2 $hiddenStations;
    public final U_2 $matchesState;
    public final U_2 $filterState;
    public final U5.a_2 $onSelect;
    public final U_2 $listState;
    public final U5.a_2 $onDelete;
    public final U_2 $loadState;
    public final U_2 $expandedState;
    public final U_2 $showHiddenState;

    public StationLazyList(app.model.Station nowPlaying, Map groups, U_2 query, U5.a_2 onSelect, U_2 stationList, StationsViewModel presenter, U5.a_2 onDelete, U_2 showHiddenState, U_2 filterState, U_2 expandedState, U_2 hiddenStations, U_2 matchesState, U_2 uiState, U_2 loadState, U_2 listState) {
        this.$nowPlaying = nowPlaying;
        this.$this_groupIndexed = groups;
        this.$query = query;
        this.$onSelect = onSelect;
        this.$stationList = stationList;
        this.$presenter = presenter;
        this.$onDelete = onDelete;
        this.$showHiddenState = showHiddenState;
        this.$filterState = filterState;
        this.$expandedState = expandedState;
        this.$hiddenStations = hiddenStations;
        this.$matchesState = matchesState;
        this.$uiState = uiState;
        this.$loadState = loadState;
        this.$listState = listState;
    }

    @Override // U5.c_2
    public final Object c(Object obj) {
        d0.h_2 scope = (d0.h_2) obj;
        V5.j.f("$this$LazyColumn", scope);
        // The now-playing row appears only when a station is playing and the query passes
        // d6.m_2.C. It always uses the key "now-playing".
        if (d6.m_2.C((String) this.$query.getValue()) && this.$nowPlaying != null) {
            d0.h_2.m(scope, "now-playing", new C0.d_2(1977340318, new items.RowContent(this.$nowPlaying, this.$onSelect), true), 2);
        }
        // An empty station list skips its header, rows and footer together.
        if (!((List) this.$stationList.getValue()).isEmpty()) {
            d0.h_2.m(scope, null, StationsComposables.stationsHeader, 3);
            List list = (List) this.$stationList.getValue();
            // ItemKeys 25 and 26 are wrapped by IndexedItemLambda together with the list and the
            // codes 5 and 6. This gives the per-index key and type lambdas that scope.n needs.
            items.ItemKeys keyLambda = new items.ItemKeys(25);
            items.ItemKeys typeLambda = new items.ItemKeys(26);
            int size = list.size();
            lists.IndexedItemLambda keyAt = new lists.IndexedItemLambda(keyLambda, 5, list);
            lists.IndexedItemLambda typeAt = new lists.IndexedItemLambda(typeLambda, 6, list);
            // StationRowsContent gets variant 0 here and 1 in the genre blocks. Both get the same
            // presenter, onDelete, and show-hidden, filter and expanded states.
            C0.d_2 rowContent = new C0.d_2(-632812321, new StationRowsContent(list, this.$presenter, this.$onDelete, this.$showHiddenState, this.$filterState, this.$expandedState, 0), true);
            scope.n(size, keyAt, typeAt, rowContent);
            d0.h_2.m(scope, null, StationsComposables.stationsFooter, 3);
        }
        for (Map.Entry<String, List<app.model.Station>> entry : this.$this_groupIndexed.entrySet()) {
            String key = entry.getKey();
            List<app.model.Station> value = entry.getValue();
            // Each genre header's key comes from s.u_2.d applied to "genre-" and the group key,
            // followed by that group's rows and the genre footer.
            d0.h_2.m(scope, s.u_2.d("genre-", key), new C0.d_2(-155911842, new GenreHeaderContent(0, key, value), true), 2);
            items.ItemKeys keyLambda = new items.ItemKeys(27);
            items.ItemKeys typeLambda = new items.ItemKeys(28);
            int size = value.size();
            lists.IndexedItemLambda keyAt = new lists.IndexedItemLambda(keyLambda, 11, value);
            lists.IndexedItemLambda typeAt = new lists.IndexedItemLambda(typeLambda, 12, value);
            C0.d_2 rowContent = new C0.d_2(-632812321, new StationRowsContent(value, this.$presenter, this.$onDelete, this.$showHiddenState, this.$filterState, this.$expandedState, 1), true);
            scope.n(size, keyAt, typeAt, rowContent);
            d0.h_2.m(scope, null, StationsComposables.genreFooter, 3);
        }
        // The restore row needs two things: the query passes d6.m_2.C and at least one station is
        // hidden.
        if (d6.m_2.C((String) this.$query.getValue()) && !((Set) this.$hiddenStations.getValue()).isEmpty()) {
            d0.h_2.m(scope, "restore-hidden", new C0.d_2(-1959001562, new items.RowContent(this.$presenter, 6, this.$hiddenStations), true), 2);
        }
        // The no-match row needs all three: the query fails d6.m_2.C, the matches map is empty,
        // and the search state is SearchIdle.
        if (!d6.m_2.C((String) this.$query.getValue()) && ((Map) this.$matchesState.getValue()).isEmpty() && (SearchState) this.$uiState.getValue() instanceof SearchIdle) {
            d0.h_2.m(scope, "no-match", new C0.d_2(881640453, new QueryItemContent(this.$query, 4), true), 2);
        }
        SearchState state = (SearchState) this.$uiState.getValue();
        // SearchIdle adds nothing and SearchLoading adds one loading item. SearchFailed adds an
        // item built from the failed state. SearchResults adds a header plus rows, or a no-results
        // item when the list is empty. Any other subtype throws F4.m_2.
        if (!V5.j.a(state, SearchIdle.INSTANCE)) {
            if (V5.j.a(state, SearchLoading.INSTANCE)) {
                d0.h_2.m(scope, null, StationsComposables.searchLoadingItem, 3);
            } else if (state instanceof SearchFailed) {
                d0.h_2.m(scope, null, new C0.d_2(-2070289319, new items.StateItemContent(2, (SearchFailed) state), true), 3);
            } else {
                if (!(state instanceof SearchResults)) {
                    throw new F4.m_2();
                }
                List results = ((SearchResults) state).stations;
                if (!results.isEmpty()) {
                    d0.h_2.m(scope, null, StationsComposables.searchResultsHeader, 3);
                    items.ItemKeys keyLambda = new items.ItemKeys(29);
                    // StationKeyLambda branch 0 returns "station" for every result, so all result
                    // rows share one content type.
                    StationKeyLambda typeLambda = new StationKeyLambda(0);
                    int size = results.size();
                    lists.IndexedItemLambda keyAt = new lists.IndexedItemLambda(keyLambda, 7, results);
                    lists.IndexedItemLambda typeAt = new lists.IndexedItemLambda(typeLambda, 8, results);
                    items.StationRowContent rowContent = new items.StationRowContent(results, this.$presenter, this.$onDelete, this.$showHiddenState, 4);
                    scope.n(size, keyAt, typeAt, new C0.d_2(-632812321, rowContent, true));
                } else {
                    d0.h_2.m(scope, null, StationsComposables.searchNoResultsItem, 3);
                }
            }
        }
        WlState wlState = (WlState) this.$loadState.getValue();
        // Only WlLoaded and WlLoading add items; any other WlState adds nothing to the end of the
        // column.
        if (wlState instanceof WlLoaded) {
            d0.h_2.m(scope, "wl-header", StationsComposables.wlHeader, 2);
            ArrayList entries = ((WlLoaded) wlState).entries;
            // Entries are keyed by StationKeyLambda branch 1, for example "wl-7" for id 7, and
            // WlRowContent also receives $listState.
            StationKeyLambda keyLambda = new StationKeyLambda(1);
            items.ItemKeys typeLambda = new items.ItemKeys(23);
            int size = entries.size();
            lists.IndexedItemLambda keyAt = new lists.IndexedItemLambda(keyLambda, 9, entries);
            lists.IndexedItemLambda typeAt = new lists.IndexedItemLambda(typeLambda, 10, entries);
            items.WlRowContent rowContent = new items.WlRowContent(entries, this.$listState, 2);
            scope.n(size, keyAt, typeAt, new C0.d_2(-632812321, rowContent, true));
        } else if (wlState instanceof WlLoading) {
            d0.h_2.m(scope, "wl-loading", StationsComposables.wlLoading, 2);
        }
        return G5.z_2.a;
    }
}
