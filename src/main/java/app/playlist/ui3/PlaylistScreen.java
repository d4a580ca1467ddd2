/*
 * Lays out a screen inside the given padding as a column holding a search text field bound to
 * query, an optional horizontal row of group chips, and a vertical lazy list built by
 * StationListContent. The selected group is a state holder remembered in the composer and starting
 * at null. It is ignored locally once its name is no longer a key of groups. The station whose url
 * matches currentUrl is looked up across the stations list and all group values, then cached until
 * those inputs change. Every derived value and callback follows one pattern: reuse composer.H(),
 * and rebuild and store it with composer.b0 only when a key check returns true or the u0.l_2.a
 * sentinel is found.
 */
package app.playlist.ui3;

import androidx.compose.foundation.layout.FillElement;

import c0.P_2;
import c0.Q_2;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callback.TextJoiner;
import app.coroutines.LazyList;
import app.download.Theme;
import app.download.ThemeProvider;
import app.groups.GroupFilterCallback;
import app.model.Station;

import r0.Z2_2;
import r0.i1_2;
import r0.p1_2;

import u0.L0_2;
import u0.M0_2;
import u0.O_2;
import u0.U_2;
import u0.e0_2;

/**
 * All fields are set once by the constructor and only read in d, which passes most of them on to
 * StationListContent.
 */
public final class PlaylistScreen implements U5.f_2 {
    public final StationsViewModel viewModel;
    public final d0.z_2 listState;
    public final U_2 query;
    public final U5.a_2 primaryAction;
    public final U_2 stations;
    public final U_2 currentUrl;
    public final U_2 selectedState;
    public final U5.a_2 secondaryAction;
    public final U_2 editingState;
    public final U_2 groups;
    public final U_2 menuState;
    public final U_2 dialogState;
    public final U_2 pendingState;
    public final U_2 confirmState;

    public PlaylistScreen(StationsViewModel viewModel, d0.z_2 listState, U_2 query, U5.a_2 primaryAction, U_2 stations, U_2 currentUrl, U_2 selectedState, U5.a_2 secondaryAction, U_2 editingState, U_2 groups, U_2 menuState,
            U_2 dialogState, U_2 pendingState, U_2 confirmState) {
        this.viewModel = viewModel;
        this.listState = listState;
        this.query = query;
        this.primaryAction = primaryAction;
        this.stations = stations;
        this.currentUrl = currentUrl;
        this.selectedState = selectedState;
        this.secondaryAction = secondaryAction;
        this.editingState = editingState;
        this.groups = groups;
        this.menuState = menuState;
        this.dialogState = dialogState;
        this.pendingState = pendingState;
        this.confirmState = confirmState;
    }

    @Override
    public final Object d(Object paddingArg, Object composerArg, Object changedArg) {
        P_2 padding = (P_2) paddingArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        V5.j.f("padding", padding);
        // Bits 1 and 2 are filled from composer.f(padding) only when the caller left them clear,
        // then masked with 0x13. For example, changed 16 with composer.f false gives 18 and may
        // skip; with composer.f true it gives 20, masked to 16, and the column is drawn.
        if ((((changed & 6) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.y()) {
            composer.M();
        } else {
            G0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b, padding);
            c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
            int keyHash = composer.P;
            e0_2 localMap = composer.m();
            G0.q_2 materialized = G0.a_2.d(columnModifier, composer);
            f1.j.J.getClass();
            f1.n_2 factory = f1.i_2.b;
            // Starts the column node. composer.l(factory) runs only when composer.O is true;
            // otherwise composer.e0() runs. The node is finished by composer.p(true) after the
            // list.
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, columnPolicy, composer);
            u0.d_2.S(f1.i_2.d, localMap, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            // The key hash is written only when composer.O is true or the cached value differs
            // from composer.P read above.
            if (composer.O || !V5.j.a(composer.H(), keyHash)) {
                TextJoiner.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            u0.d_2.S(f1.i_2.c, materialized, composer);
            U_2 queryState = query;
            String queryText = (String) queryState.getValue();
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            // These two values are reused: 16 also serves as the chips' horizontal padding, and 8
            // as the spacing between chips.
            float horizontalPadding = 16;
            float verticalPadding = 8;
            G0.q_2 fieldModifier = androidx.compose.foundation.layout.a_2.j(fillWidth, horizontalPadding, verticalPadding);
            i1_2 defaults = i1_2.a;
            M0_2 localColors = ThemeProvider.localColors;
            long focusedContainer = ((Theme) composer.k(localColors)).surface;
            long unfocusedContainer = ((Theme) composer.k(localColors)).surface;
            long placeholderColor = N0.t_2.b(((Theme) composer.k(localColors)).onSurface, 0.5F);
            long indicatorColor = ((Theme) composer.k(localColors)).primary;
            // The text color fills the first two slots, the surface color both container slots,
            // and primary the indicator slot, with 0L in the remaining color slots.
            Z2_2 fieldColors = i1_2.c(((Theme) composer.k(localColors)).textColor, ((Theme) composer.k(localColors)).textColor, focusedContainer, unfocusedContainer, 0L, placeholderColor, indicatorColor, 0L, 0L, composer, 2147477452);
            i0.d_2 fieldShape = i0.e_2.a(12);
            composer.R(-1476493536);
            StationsViewModel model = viewModel;
            boolean modelChanged = composer.h(model);
            Object queryCallback = composer.H();
            O_2 empty = u0.l_2.a;
            if (modelChanged || queryCallback == empty) {
                // Rebuilt only when the view model changes, so the query callback stays the same
                // across keystrokes.
                queryCallback = new H5.a_2(10, model);
                composer.b0(queryCallback);
            }
            U5.c_2 onQueryChange = (U5.c_2) queryCallback;
            composer.p(false);
            p1_2.a(queryText, onQueryChange, fieldModifier, false, false, null, null, ButtonContents.placeholder, ButtonContents.leadingIcon, null, null, null, null, false, null, null,
                    null, true, 0, 0, null, fieldShape, fieldColors, composer, 113246592, 12582912, 0, 1965688);
            U_2 groupsState = groups;
            // Group names come only from the map's keys, in the order the map yields them.
            List groupNames = H5.n_2.M((Iterable) ((Map) groupsState.getValue()).keySet());
            composer.R(-1476457198);
            Object selectedHolder = composer.H();
            if (selectedHolder == empty) {
                // Created once, with no keys, when the cache holds the sentinel, so the selection
                // survives later changes to groups.
                selectedHolder = u0.d_2.L(null, O_2.U);
                composer.b0(selectedHolder);
            }
            L0_2 selectedGroup = (U_2) selectedHolder;
            composer.p(false);
            String selected = (String) selectedGroup.getValue();
            // Only the local copy is cleared; the state keeps the stale name. For example, if "A"
            // is selected and then removed from groups, all groups show and no chip is treated as
            // selected.
            if (selected == null || !groupNames.contains(selected)) {
                selected = null;
            }
            // Narrow the groups to the selected one, if any
            Map visibleGroups;
            // Filtering happens only when d6.m_2.C returns true for the query and a valid group is
            // selected. The LinkedHashMap keeps the source map's iteration order.
            if (d6.m_2.C((String) queryState.getValue()) && selected != null) {
                Map allGroups = (Map) groupsState.getValue();
                AbstractMap filtered = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) allGroups.entrySet()) {
                    if (V5.j.a((String) entry.getKey(), selected)) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
                visibleGroups = filtered;
            } else {
                visibleGroups = (Map) groupsState.getValue();
            }
            // This group always opens and closes, whether or not the chip row is drawn, because
            // composer.p(false) follows the if.
            composer.R(-1476443281);
            // Needs at least two group names. For example, keys {A, B} show the chip row; a single
            // key {A} shows none.
            if (d6.m_2.C((String) queryState.getValue()) && groupNames.size() > 1) {
                FillElement rowWidth = androidx.compose.foundation.layout.c_2.a;
                c0.j chipSpacing = c0.m_2.g(verticalPadding);
                float chipVertical = 4;
                float chipHorizontal;
                // Yields 16 on both sides and 4 on top and bottom.
                Q_2 chipPadding = new Q_2(chipHorizontal = horizontalPadding, chipVertical, chipHorizontal, chipVertical);
                composer.R(-1476430461);
                boolean chipsChanged = composer.f(selected) | composer.h(groupNames);
                Object chipsContent = composer.H();
                if (chipsChanged || chipsContent == empty) {
                    chipsContent = new GroupFilterCallback(groupNames, selected, selectedGroup, 5);
                    composer.b0(chipsContent);
                }
                U5.c_2 onChips = (U5.c_2) chipsContent;
                composer.p(false);
                LazyList.horizontal(rowWidth, null, chipPadding, false, chipSpacing, null, null, false, onChips, composer, 24966, 234);
            }
            composer.p(false);
            Map groupsValue = (Map) groupsState.getValue();
            U_2 stationsState = stations;
            List stationsValue = (List) stationsState.getValue();
            U_2 currentUrlState = currentUrl;
            String currentUrlValue = (String) currentUrlState.getValue();
            composer.R(-1476351260);
            // The cached station is recomputed when the groups map, the stations list or the url
            // changes.
            boolean currentChanged = composer.f(groupsValue) | composer.f(stationsValue) | composer.f(currentUrlValue);
            Object currentHolder = composer.H();
            if (currentChanged || currentHolder == empty) {
                // Look up the station with the current url among all stations and groups
                String url = (String) currentUrlState.getValue();
                Station found;
                if (url != null) {
                    // The first candidate whose url passes V5.j.a against the current url wins. If
                    // none does, or the url is null, the result is null.
                    Iterator iterator = H5.n_2.E((List) stationsState.getValue(),
                            H5.p_2.k((Iterable) ((Map) groupsState.getValue()).values())).iterator();
                    while (true) {
                        Object candidate;
                        if (iterator.hasNext()) {
                            candidate = iterator.next();
                            if (!V5.j.a(((Station) candidate).url, url)) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        found = (Station) candidate;
                        break;
                    }
                } else {
                    found = null;
                }
                // Null is stored too, so a missing station is not looked up again until one of the
                // three keys changes.
                composer.b0(found);
                currentHolder = found;
            }
            Station current = (Station) currentHolder;
            composer.p(false);
            FillElement fillSize = androidx.compose.foundation.layout.c_2.b;
            c0.j listSpacing = c0.m_2.g(4);
            composer.R(-1476327927);
            // The list content is rebuilt when any of the checked states, actions, the view model,
            // the filtered map or the current station changes. It receives the same state holders
            // this class was given.
            boolean baseChanged = composer.f(queryState) | composer.f(current);
            U5.a_2 firstAction = primaryAction;
            boolean modelStateChanged = baseChanged | composer.f(firstAction) | composer.f(stationsState) | composer.f(currentUrlState) | composer.h(model);
            U_2 selection = selectedState;
            boolean selectionChanged = modelStateChanged | composer.f(selection);
            U5.a_2 secondAction = secondaryAction;
            boolean mapChanged = selectionChanged | composer.f(secondAction) | composer.h(visibleGroups);
            U_2 editing = editingState;
            boolean editChanged = mapChanged | composer.f(editing) | composer.f(groupsState);
            U_2 menu = menuState;
            boolean menuChanged = editChanged | composer.f(menu);
            U_2 dialog = this.dialogState;
            boolean anyChanged = menuChanged | composer.f(dialog);
            Object listContent = composer.H();
            if (anyChanged || listContent == empty) {
                listContent = new StationListContent(current, visibleGroups, queryState, firstAction, stationsState, model, secondAction, currentUrlState, selection, pendingState, editing, groupsState, menu, dialog, confirmState);
                composer.b0(listContent);
            }
            U5.c_2 content = (U5.c_2) listContent;
            composer.p(false);
            LazyList.vertical(fillSize, listState, null, false, listSpacing, null, null, false, content, composer, 24582, 236);
            // The only composer.p(true) in d; it ends the column node started by composer.V().
            // Every other composer.p call passes false.
            composer.p(true);
        }
        return G5.z_2.a;
    }
}
