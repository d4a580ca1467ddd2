/*
 * Draws the playlist manager body inside the given padding as one column. The column holds a
 * search field bound to searchQuery, a box holding the sort menu, and then either an empty-state
 * column or the playlist list. Handlers and the list builder are cached in composer slots, so they
 * are created only on first use or when their inputs change. The screen reads three of its state
 * holders itself and passes the rest to StateToggleAction, TrackCardContent and
 * ListContentBuilder.
 */
package app.playlist.ui2;

import G0.q_2;

import androidx.compose.foundation.layout.FillElement;

import c0.P_2;
import c0.r_2;
import c0.v_2;
import c0.x;

import app.ui.ListContentBuilder;
import app.ui.TrackCardContent;

import d1.F_2;

import java.util.List;

import o1.H_2;

import r0.B1_2;
import r0.Z2_2;
import r0.i1_2;
import r0.l3_2;
import r0.p1_2;
import r0.s3_2;
import r0.t3_2;

import app.coroutines.F6_2;
import app.coroutines.e8;

import app.download.Theme;
import app.download.ThemeProvider;

import u0.M0_2;
import u0.O_2;
import u0.U_2;
import u0.e0_2;

public final class PlaylistScreen implements U5.f_2 {
    public final PlaylistManagerViewModel viewModel;
    /**
     * Each U_2 is read with getValue during composition. searchQuery, sortMenuExpanded and
     * playlists are read here, and the others are only handed to child content.
     */
    public final U_2 playlists;
    public final U5.c_2 onPlaylistClick;
    public final U_2 searchQuery;
    public final U_2 sortMenuExpanded;
    public final U_2 sortSelection;
    public final U_2 showCreateDialog;
    public final U_2 selectedPlaylist;
    public final U_2 renameDialogVisible;
    public final U_2 deleteDialogVisible;
    public final U_2 renameText;

    public PlaylistScreen(PlaylistManagerViewModel viewModel, U_2 playlists, U5.c_2 onPlaylistClick, U_2 searchQuery, U_2 sortMenuExpanded, U_2 sortSelection, U_2 showCreateDialog, U_2 selectedPlaylist, U_2 renameDialogVisible, U_2 deleteDialogVisible, U_2 renameText) {
        this.viewModel = viewModel;
        this.playlists = playlists;
        this.onPlaylistClick = onPlaylistClick;
        this.searchQuery = searchQuery;
        this.sortMenuExpanded = sortMenuExpanded;
        this.sortSelection = sortSelection;
        this.showCreateDialog = showCreateDialog;
        this.selectedPlaylist = selectedPlaylist;
        this.renameDialogVisible = renameDialogVisible;
        this.deleteDialogVisible = deleteDialogVisible;
        this.renameText = renameText;
    }

    @Override
    public final Object d(Object paddingArg, Object composerArg, Object changedArg) {
        P_2 padding = (P_2) paddingArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        V5.j.f("padding", padding);
        // Skip when nothing changed and the composer allows skipping
        if ((((intValue & 6) == 0 ? (composer.f(padding) ? 4 : 2) | intValue : intValue) & 19) == 18 && composer.y()) {
            composer.M();
        } else {
            G0.n_2 companion = G0.n_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            // The column fills the available size and is inset by the padding argument before the
            // composer wraps it in columnModifier.
            q_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(fillMaxSize, padding);
            c0.f_2 alignment = c0.m_2.c;
            x columnPolicy = v_2.a(alignment, G0.b_2.b0, composer, 0);
            int columnKeyHash = composer.P;
            e0_2 columnLocals = composer.m();
            q_2 columnModifier = G0.a_2.d(paddedModifier, composer);
            f1.j.J.getClass();
            f1.n_2 nodeFactory = f1.i_2.b;
            // On each path through this method, the number of composer.V() calls equals the number
            // of composer.p(true) calls. Adding or removing a layout must keep that pairing, or
            // groups close in the wrong place.
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, columnPolicy, composer);
            u0.d_2.S(f1.i_2.d, columnLocals, composer);
            f1.h_2 composeLocalId = f1.i_2.f;
            // The key hash is written only when composer.O is set or the stored slot differs from
            // columnKeyHash; the box and empty-state layouts repeat this check with their own
            // hashes.
            if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(columnKeyHash))) {
                A.m_2.q(columnKeyHash, composer, columnKeyHash, composeLocalId);
            }
            u0.d_2.S(f1.i_2.c, columnModifier, composer);
            String str = (String) this.searchQuery.getValue();
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            q_2 fieldModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, 16, 8);
            i1_2 textFieldDefaults = i1_2.a;
            M0_2 colorsLocal = ThemeProvider.localColors;
            long containerColor = ((Theme) composer.k(colorsLocal)).surface;
            long unfocusedContainerColor = ((Theme) composer.k(colorsLocal)).surface;
            long accentBorder = N0.t_2.b(((Theme) composer.k(colorsLocal)).accent, 0.5f);
            long outlineColor = ((Theme) composer.k(colorsLocal)).outline;
            // All field colours come from the Theme in ThemeProvider.localColors, with the border
            // built from the accent at 0.5 through N0.t_2.b.
            Z2_2 textFieldColors = i1_2.c(((Theme) composer.k(colorsLocal)).textPrimary, ((Theme) composer.k(colorsLocal)).textPrimary, containerColor, unfocusedContainerColor, 0L, accentBorder, outlineColor, 0L, 0L, composer, 2147477452);
            i0.d_2 shape = i0.e_2.a(12);
            composer.R(1627392171);
            PlaylistManagerViewModel playlistManagerViewModel = this.viewModel;
            boolean viewModelChanged = composer.h(playlistManagerViewModel);
            Object queryHandler = composer.H();
            O_2 emptyValue = u0.l_2.a;
            // The query handler is cached in a composer slot. It is rebuilt only when composer.h
            // reports a changed view model or when the slot still holds the empty marker u0.l_2.a.
            if (viewModelChanged || queryHandler == emptyValue) {
                queryHandler = new H5.a_2(8, playlistManagerViewModel);
                composer.b0(queryHandler);
            }
            U5.c_2 onQueryChange = (U5.c_2) queryHandler;
            composer.p(false);
            p1_2.a(str, onQueryChange, fieldModifier, false, false, null, null, PlaylistComposables.searchPlaylistsHint, PlaylistComposables.searchIcon, null, null, null, null, false, null, null, null, true, 0, 0, null, shape, textFieldColors, composer, 113246592, 12582912, 0, 1965688);
            F_2 boxPolicy = r_2.e(G0.b_2.P, false);
            int boxKeyHash = composer.P;
            e0_2 boxLocals = composer.m();
            q_2 boxModifier = G0.a_2.d(companion, composer);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, boxPolicy, composer);
            u0.d_2.S(f1.i_2.d, boxLocals, composer);
            if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(boxKeyHash))) {
                A.m_2.q(boxKeyHash, composer, boxKeyHash, composeLocalId);
            }
            u0.d_2.S(f1.i_2.c, boxModifier, composer);
            boolean booleanValue = ((Boolean) this.sortMenuExpanded.getValue()).booleanValue();
            composer.R(-1873424246);
            Object dismissHandler = composer.H();
            // Unlike the query handler, the dismiss handler has no key check. It is made only when
            // the slot holds the empty marker, binding the sortMenuExpanded holder seen first.
            if (dismissHandler == emptyValue) {
                dismissHandler = new StateToggleAction(this.sortMenuExpanded, 5);
                composer.b0(dismissHandler);
            }
            U5.a_2 onDismiss = (U5.a_2) dismissHandler;
            composer.p(false);
            // The menu content, built by C0.i_2.b, is a TrackCardContent given the view model, the
            // expanded flag and sortSelection.
            r0.m_2.a(booleanValue, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, C0.i_2.b(1769279782, new TrackCardContent(this.viewModel, this.sortMenuExpanded, this.sortSelection, 2), composer), composer, 48, 48);
            composer.p(true);
            // An empty list takes the placeholder branch under group key -1087599768, and any
            // other list takes the list branch under -1086055875, so the composer keeps their
            // slots apart.
            if (((List) this.playlists.getValue()).isEmpty()) {
                composer.R(-1087599768);
                F_2 emptyBoxPolicy = r_2.e(G0.b_2.T, false);
                int emptyBoxKeyHash = composer.P;
                e0_2 emptyBoxLocals = composer.m();
                q_2 emptyBoxModifier = G0.a_2.d(fillMaxSize, composer);
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                u0.d_2.S(f1.i_2.e, emptyBoxPolicy, composer);
                u0.d_2.S(f1.i_2.d, emptyBoxLocals, composer);
                if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(emptyBoxKeyHash))) {
                    A.m_2.q(emptyBoxKeyHash, composer, emptyBoxKeyHash, composeLocalId);
                }
                u0.d_2.S(f1.i_2.c, emptyBoxModifier, composer);
                x emptyColumnPolicy = v_2.a(alignment, G0.b_2.c0, composer, 48);
                int emptyColumnKeyHash = composer.P;
                e0_2 emptyColumnLocals = composer.m();
                q_2 emptyColumnModifier = G0.a_2.d(companion, composer);
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                u0.d_2.S(f1.i_2.e, emptyColumnPolicy, composer);
                u0.d_2.S(f1.i_2.d, emptyColumnLocals, composer);
                if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(emptyColumnKeyHash))) {
                    A.m_2.q(emptyColumnKeyHash, composer, emptyColumnKeyHash, composeLocalId);
                }
                u0.d_2.S(f1.i_2.c, emptyColumnModifier, composer);
                r0.L0_2.a(e8.a(), null, androidx.compose.foundation.layout.c_2.j(companion, 64), N0.t_2.b(((Theme) composer.k(colorsLocal)).accent, 0.3f), composer, 432, 0);
                c0.e_2.a(androidx.compose.foundation.layout.c_2.d(companion, 16), composer);
                // The text depends only on the query. When d6.m_2.C is false for the query, the
                // list is reported as not matching; otherwise it is reported as having no
                // playlists yet.
                String string = !d6.m_2.C((String) this.searchQuery.getValue()) ? "No matching playlists" : "No playlists yet";
                H_2 bodyStyle = ((s3_2) composer.k(t3_2.a)).j_2;
                l3_2.b(string, null, ((Theme) composer.k(colorsLocal)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                c0.e_2.a(androidx.compose.foundation.layout.c_2.d(companion, 8), composer);
                composer.R(-205970100);
                Object createHandler = composer.H();
                // Cached once like the dismiss handler, this gives showCreateDialog to a
                // StateToggleAction with mode 6 and serves as the create button's click action.
                if (createHandler == emptyValue) {
                    createHandler = new StateToggleAction(this.showCreateDialog, 6);
                    composer.b0(createHandler);
                }
                U5.a_2 onCreateClick = (U5.a_2) createHandler;
                composer.p(false);
                B1_2.k(onCreateClick, null, false, null, null, null, null, null, null, PlaylistComposables.createPlaylistButton, composer, 805306374, 510);
                // The two p(true) calls close the column and the box opened in this branch, and
                // p(false) ends the group started with -1087599768.
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else {
                composer.R(-1086055875);
                composer.R(1627537104);
                // Only playlists and onPlaylistClick are checked, so a change to selectedPlaylist
                // or to the dialog holders alone reuses the cached ListContentBuilder.
                boolean changed = composer.f(this.playlists) | composer.f(this.onPlaylistClick);
                Object listContent = composer.H();
                if (changed || listContent == emptyValue) {
                    listContent = new ListContentBuilder(this.playlists, this.onPlaylistClick, this.selectedPlaylist, this.renameDialogVisible, this.deleteDialogVisible, this.renameText);
                    composer.b0(listContent);
                }
                U5.c_2 listBuilder = (U5.c_2) listContent;
                composer.p(false);
                F6_2.a(fillMaxSize, null, null, false, null, null, null, false, listBuilder, composer, 6, 254);
                composer.p(false);
            }
            // Ends the outer column opened before the search field; the earlier p(true) after the
            // menu ended only the box.
            composer.p(true);
        }
        return G5.z_2.a;
    }
}
