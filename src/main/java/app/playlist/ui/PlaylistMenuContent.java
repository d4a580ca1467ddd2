/*
 * Fills in composable content for two screens, chosen by which constructor ran. Kind 0 emits up to
 * three dropdown items: import, delete the selected playlist, and a toggle. Kind 1 lays out either
 * an empty state or the player content inside the given padding. The same fields carry different
 * objects for each kind, and d casts them back. Each callback passed to a child is fetched with
 * composer.H() and is replaced through composer.b0() only when an input check reports a change or
 * the slot holds the marker u0.l_2.a.
 */
package app.playlist.ui;

import actions.MenuItemAction;
import actions.StateAction;
import actions.ViewModelAction;

import callbacks.LaunchCallback;

import com.branolix.data.local.entity.PlaylistEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import labels.UiStateLabel;

import app.model.Station;

import app.library.PlayerUiState;
import app.library.PlayerViewModel;

import r0.t2_2;

import u0.L0_2;

import ui.PlayerContent;

public final class PlaylistMenuContent implements U5.f_2 {
    public final int kind;
    public final androidx.lifecycle.V_2 owner;
    /**
     * For kind 0 this is an ArrayList whose size gates the toggle item; for kind 1 it is the
     * l6.c_2 handed to LaunchCallback.
     */
    public final Object data;
    public final u0.U_2 menuState;
    public final u0.U_2 sortState;
    public final Object pickerState;
    /**
     * For kind 0 this is the state whose list of PlaylistEntity is searched for the selected id;
     * for kind 1 it is the callback passed to the empty state.
     */
    public final Object other;

    public PlaylistMenuContent(LibraryViewModel viewModel, ArrayList list, u0.U_2 menuState, u0.U_2 sortState, u0.U_2 other, u0.U_2 pickerState) {
        this.kind = 0;
        this.owner = viewModel;
        this.data = list;
        this.menuState = menuState;
        this.sortState = sortState;
        this.other = other;
        this.pickerState = pickerState;
    }

    public PlaylistMenuContent(PlayerViewModel viewModel, l6.c_2 scope, U5.a_2 callback, u0.U_2 menuState, t2_2 hostState, u0.U_2 sortState) {
        this.kind = 1;
        this.owner = viewModel;
        this.data = scope;
        this.other = callback;
        this.menuState = menuState;
        this.pickerState = hostState;
        this.sortState = sortState;
    }

    @Override
    public final Object d(Object receiver, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                c0.y_2 menuScope = (c0.y_2) receiver;
                u0.o_2 composer = (u0.o_2) composerObject;
                int intValue = ((Number) changedObject).intValue();
                V5.j.f("$this$DropdownMenu", menuScope);
                // When changed & 17 equals 16 and composer.y() is true, composer.M() runs and no
                // menu items are emitted.
                if ((intValue & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    u0.U_2 uiState = this.menuState;
                    // The import item is disabled while the library state reports isImporting.
                    boolean enabled = !((LibraryUiState) uiState.getValue()).isImporting;
                    C0.d_2 importText = LibraryComposables.importItemText;
                    // Each composer.R call in this method is closed by a later composer.p(false),
                    // and every R must stay matched with its p(false).
                    composer.R(189064014);
                    LibraryViewModel viewModel = (LibraryViewModel) this.owner;
                    boolean viewModelChanged = composer.h(viewModel);
                    Object importAction = composer.H();
                    u0.O_2 empty = u0.l_2.a;
                    u0.U_2 sortState = this.sortState;
                    // The ViewModelAction with code 6 is rebuilt only when composer.h reports that
                    // the view model changed or nothing is cached yet; otherwise the cached
                    // instance is reused.
                    if (viewModelChanged || importAction == empty) {
                        importAction = new ViewModelAction(viewModel, 6, sortState);
                        composer.b0(importAction);
                    }
                    composer.p(false);
                    r0.m_2.b(importText, (U5.a_2) importAction, null, LibraryComposables.importItemIcon, null, enabled, null, null, null, composer, 3078, 468);
                    composer.R(189075535);
                    if (((LibraryUiState) uiState.getValue()).selectedPlaylistId != null) {
                        // Find the playlist whose id matches the selected one
                        Iterator iterator = ((List) ((u0.U_2) this.other).getValue()).iterator();
                        Object match;
                        // A linear search that re-reads selectedPlaylistId on each pass. If no id
                        // matches, match ends as null; for example, selected id 7 against ids 3
                        // and 5 leaves no delete item.
                        while (true) {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                            long id = ((PlaylistEntity) match).getId();
                            Long selectedId = ((LibraryUiState) uiState.getValue()).selectedPlaylistId;
                            if (selectedId != null && id == selectedId.longValue()) {
                                break;
                            }
                        }
                        PlaylistEntity playlist = (PlaylistEntity) match;
                        if (playlist != null) {
                            // The label uses DeletePlaylistDialog kind 0, the curly-quoted form
                            // with no question mark.
                            C0.d_2 deleteText = C0.i_2.b(1207561533, new DeletePlaylistDialog(playlist, 0), composer);
                            composer.R(-349915222);
                            boolean playlistChanged = composer.f(playlist);
                            Object deleteAction = composer.H();
                            // The delete action is keyed only on the playlist through composer.f,
                            // so a change to pickerState or sortState alone does not rebuild it.
                            if (playlistChanged || deleteAction == empty) {
                                deleteAction = new MenuItemAction(playlist, sortState, (u0.U_2) this.pickerState, 2);
                                composer.b0(deleteAction);
                            }
                            composer.p(false);
                            r0.m_2.b(deleteText, (U5.a_2) deleteAction, null, LibraryComposables.deleteItemIcon, null, false, null, null, null, composer, 3078, 500);
                        }
                    }
                    composer.p(false);
                    // The toggle item appears only when data holds two or more entries; with zero
                    // or one entry it is omitted.
                    if (((ArrayList) this.data).size() > 1) {
                        C0.d_2 toggleText = C0.i_2.b(-1847040946, new UiStateLabel(uiState, 3), composer);
                        composer.R(189127320);
                        // The non-short-circuit | makes both composer.f and composer.h run on
                        // every pass, even when the first one already reports a change.
                        boolean stateChanged = composer.f(uiState) | composer.h(viewModel);
                        Object toggleAction = composer.H();
                        if (stateChanged || toggleAction == empty) {
                            toggleAction = new MenuItemAction((Object) viewModel, (Object) sortState, uiState, 3);
                            composer.b0(toggleAction);
                        }
                        U5.a_2 action = (U5.a_2) toggleAction;
                        composer.p(false);
                        // The label and the icon both come from UiStateLabel over the same
                        // uiState, using kinds 3 and 4.
                        r0.m_2.b(toggleText, action, null, C0.i_2.b(-1776705903, new UiStateLabel(uiState, 4), composer), null, false, null, null, null, composer, 3078, 500);
                    }
                }
                return G5.z_2.a;
            }
            default: {
                c0.P_2 padding = (c0.P_2) receiver;
                u0.o_2 composer = (u0.o_2) composerObject;
                int intValue = ((Number) changedObject).intValue();
                V5.j.f("padding", padding);
                // If changed & 6 is zero, the padding status is derived here: 4 when
                // composer.f(padding) is true, 2 otherwise. The skip path needs that result & 19
                // to equal 18. For example, changed 16 with padding unchanged gives 16 | 2 = 18,
                // so the branch skips if composer.y() is true.
                if ((((intValue & 6) == 0 ? intValue | (composer.f(padding) ? 4 : 2) : intValue) & 19) == 18 && composer.y()) {
                    composer.M();
                } else {
                    L0_2 state = this.menuState;
                    Station station = ((PlayerUiState) state.getValue()).currentStation;
                    u0.O_2 empty = u0.l_2.a;
                    G0.n_2 baseModifier = G0.n_2.a;
                    // Nothing to play: show the empty state
                    if (station == null && !((PlayerUiState) state.getValue()).isLocal) {
                        composer.R(-1850936595);
                        composer.R(1187221967);
                        Object cachedAction = composer.H();
                        // StateAction 27 over sortState is keyed on nothing: it is built once,
                        // when the slot is empty, and reused after that.
                        if (cachedAction == empty) {
                            cachedAction = new StateAction(this.sortState, 27);
                            composer.b0(cachedAction);
                        }
                        U5.a_2 action = (U5.a_2) cachedAction;
                        composer.p(false);
                        G0.q_2 modifier = androidx.compose.foundation.layout.a_2.h(baseModifier, padding);
                        PlayerContent.emptyState((U5.a_2) this.other, action, modifier, composer, 48);
                        composer.p(false);
                    } else {
                        composer.R(-1851259925);
                        PlayerUiState uiState = (PlayerUiState) state.getValue();
                        G0.q_2 modifier = androidx.compose.foundation.layout.a_2.h(baseModifier, padding);
                        composer.R(1187213823);
                        l6.c_2 scope = (l6.c_2) this.data;
                        boolean scopeChanged = composer.h(scope);
                        Object callback = composer.H();
                        // LaunchCallback code 11 is rebuilt whenever composer.h reports that the
                        // scope changed, and it captures pickerState as a t2_2.
                        if (scopeChanged || callback == empty) {
                            callback = new LaunchCallback(scope, 11, (t2_2) this.pickerState);
                            composer.b0(callback);
                        }
                        U5.c_2 onEvent = (U5.c_2) callback;
                        composer.p(false);
                        PlayerContent.playerContent(uiState, (PlayerViewModel) this.owner, modifier, onEvent, composer, 72);
                        composer.p(false);
                    }
                }
                return G5.z_2.a;
            }
        }
    }
}
