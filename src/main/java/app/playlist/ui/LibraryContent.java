/*
 * Composes the library screen body inside the padding it is given. The body is one column holding
 * a header with the current list title and song count, playlist tabs when there is more than one
 * playlist, a search field, sort chips when songs are listed, and either an empty-state message or
 * the song list. Every value comes from the state holders passed to the constructor, and uiState
 * is read again at each decision. Callbacks for child content are kept with composer.H/b0 and
 * rebuilt only when their keys change. Each composer.V() and composer.R() call is matched by a
 * later composer.p() call in nesting order, so any new branch must keep those pairs balanced.
 */
package app.playlist.ui;

import androidx.compose.foundation.layout.FillElement;

import app.callback.StateCallback;
import app.importer.SortOrder;
import app.songlist.SongListContent;
import app.theme.AppColors;
import app.theme.AppTheme;

import com.branolix.data.local.entity.PlaylistEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r0.X2_2;
import r0.Z2_2;
import r0.e3_2;
import r0.h3_2;
import r0.l3_2;
import r0.s3_2;
import r0.t3_2;

import app.coroutines.F6_2;
import app.coroutines.R5_2;

import app.ui.player.N2_2;

import u0.L0_2;
import u0.M0_2;
import u0.e0_2;

/**
 * Supplied as a three-argument callback; d casts its Object parameters to padding, composer and
 * change flags before using them.
 */
public final class LibraryContent implements U5.f_2 {
    /**
     * Drives the tab row: its size decides whether tabs appear at all, and the list itself goes to
     * PlaylistContent.
     */
    public final ArrayList nonSystemPlaylists;
    /**
     * The same index goes to both TabIndicatorPainter and PlaylistContent, so the indicator and
     * the tabs never get different indices.
     */
    public final int selectedTabIndex;
    public final LibraryViewModel viewModel;
    /**
     * Holds a LibraryUiState, read for the selected playlist id, merge mode and merged ids,
     * filtered songs, sort order and direction, and loading flag.
     */
    public final u0.U_2 uiState;
    /**
     * Holds the list of PlaylistEntity values that is searched for the one whose id equals the
     * selected playlist id.
     */
    public final u0.U_2 allPlaylists;
    public final u0.U_2 selectedTabIds;
    /**
     * Holds the query String shown in the field; the same holder is also given to the
     * StateCallback built for query changes.
     */
    public final u0.U_2 searchText;
    /**
     * Used only in the song-list branch, where it is passed on to SongListContent.
     */
    public final u0.U_2 songDialogState;

    public LibraryContent(ArrayList nonSystemPlaylists, int selectedTabIndex, LibraryViewModel viewModel,
            u0.U_2 uiState, u0.U_2 allPlaylists, u0.U_2 selectedTabIds, u0.U_2 searchText,
            u0.U_2 songDialogState) {
        this.nonSystemPlaylists = nonSystemPlaylists;
        this.selectedTabIndex = selectedTabIndex;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.allPlaylists = allPlaylists;
        this.selectedTabIds = selectedTabIds;
        this.searchText = searchText;
        this.songDialogState = songDialogState;
    }

    @Override
    public final Object d(Object o, Object o2, Object o3) {
        c0.P_2 padding = (c0.P_2) o;
        u0.o_2 composer = (u0.o_2) o2;
        int changed = ((Number) o3).intValue();
        V5.j.f("padding", padding);
        // The body runs unless the masked flags equal 18 and composer.y() is true. For example,
        // changed 0 with composer.f(padding) false gives 2, and 2 & 0x13 is 2, so the body runs;
        // changed 16 with the same result gives 18, and then composer.y() decides.
        if ((((changed & 6) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 0x13) != 18 || !composer.y()) {
            // The outer column fills the available size via c_2.b, offset by the incoming padding
            // through a_2.h.
            G0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b, padding);
            c0.f_2 top = c0.m_2.c;
            G0.g_2 start = G0.b_2.b0;
            c0.x columnPolicy = c0.v_2.a(top, start, composer, 0);
            int columnHash = composer.P;
            e0_2 columnLocals = composer.m();
            G0.q_2 columnMaterialized = G0.a_2.d(columnModifier, composer);
            f1.j.J.getClass();
            f1.n_2 outerConstructor = f1.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(outerConstructor);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, columnPolicy, composer);
            u0.d_2.S(f1.i_2.d, columnLocals, composer);
            f1.h_2 outerSetHash = f1.i_2.f;
            // The hash is written either on the composer.O path or when the stored value differs
            // from columnHash, so an unchanged hash is not written again.
            if (composer.O || !V5.j.a(composer.H(), columnHash)) {
                A.m_2.q(columnHash, composer, columnHash, outerSetHash);
            }
            u0.d_2.S(f1.i_2.c, columnMaterialized, composer);
            u0.U_2 playlistsState = allPlaylists;
            // Find the playlist whose id matches the selected playlist id
            Iterator iterator = ((List) playlistsState.getValue()).iterator();
            Object candidate;
            long id;
            Long selectedId;
            u0.U_2 state;
            // Scans the whole list. If selectedPlaylistId is null, no entry can match, so the loop
            // runs to the end and leaves candidate null. Otherwise it stops at the first entry
            // whose id equals it.
            do {
                boolean hasNext = iterator.hasNext();
                state = uiState;
                if (!hasNext) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                id = ((PlaylistEntity) candidate).getId();
                selectedId = ((LibraryUiState) state.getValue()).selectedPlaylistId;
            } while (selectedId == null || id != selectedId.longValue());
            // Null when nothing is selected or when the selected id is no longer in the list; both
            // cases fall back to the All Songs title below.
            PlaylistEntity selected = (PlaylistEntity) candidate;
            // Merge mode wins over any selection. With mergeMode true and two merged ids the title
            // is 2 lists, with none it is Select lists. Outside merge mode it is the matched
            // playlist's name, or All Songs when there is no match.
            String title = ((LibraryUiState) state.getValue()).mergeMode
                    ? ((LibraryUiState) state.getValue()).mergedListIds.isEmpty() ? "Select lists" : ((LibraryUiState) state.getValue()).mergedListIds.size() + " lists"
                    : selected != null ? selected.getName() : "All Songs";
            G0.n_2 modifier = G0.n_2.a;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            float horizontalPadding = 16;
            G0.q_2 paddedWidth = androidx.compose.foundation.layout.a_2.k(fillMaxWidth, horizontalPadding, 0.0F, 2);
            float smallGap = 4;
            G0.q_2 headerModifier = androidx.compose.foundation.layout.a_2.m(paddedWidth, 0.0F, smallGap, 0.0F, 2, 5);
            c0.f_2 headerTop = c0.m_2.c;
            c0.x headerPolicy = c0.v_2.a(headerTop, start, composer, 0);
            int headerHash = composer.P;
            e0_2 headerLocals = composer.m();
            G0.q_2 headerMaterialized = G0.a_2.d(headerModifier, composer);
            f1.j.J.getClass();
            f1.n_2 nodeConstructor = f1.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.e0();
            }
            f1.h_2 setMeasurePolicy = f1.i_2.e;
            u0.d_2.S(setMeasurePolicy, headerPolicy, composer);
            f1.h_2 setLocals = f1.i_2.d;
            u0.d_2.S(setLocals, headerLocals, composer);
            f1.h_2 setCompositeHash = f1.i_2.f;
            if (composer.O || !V5.j.a(composer.H(), headerHash)) {
                A.m_2.q(headerHash, composer, headerHash, setCompositeHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u0.d_2.S(setModifier, headerMaterialized, composer);
            C0.d_2 headerContent = ComposableSingletons$LibraryScreenKt.headerContent;
            // Draws the title computed above, together with the constant tag libraryHeader.
            R5_2.b(title, null, null, "libraryHeader", composer, 27648);
            // Singular only for exactly one song: a size of 1 gives 1 song, while 0 or 3 give 0
            // songs or 3 songs.
            String songCount = ((LibraryUiState) state.getValue()).filteredSongs.size() + " "
                    + (((LibraryUiState) state.getValue()).filteredSongs.size() == 1 ? "song" : "songs");
            M0_2 localTypography = t3_2.a;
            o1.H_2 countStyle = ((s3_2) composer.k(localTypography)).l;
            M0_2 localColors = AppTheme.LocalColors;
            l3_2.b(songCount, null, ((AppColors) composer.k(localColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle,
                    composer, 0, 0, 65530);
            // Ends the header column opened with its own composer.V() call, before the tab group
            // starts.
            composer.p(true);
            composer.R(1699348398);
            ArrayList playlists = nonSystemPlaylists;
            int size = playlists.size();
            LibraryViewModel model = viewModel;
            // With a single playlist or none, no tab row is composed, but the surrounding R/p
            // group still runs so the group structure stays the same.
            if (size > 1) {
                long tabBackground = N0.t_2.f;
                long tabContentColor = ((AppColors) composer.k(localColors)).accent;
                int tabIndex;
                // The indicator content is wrapped through C0.i_2.b with its own constant key,
                // separate from the key used for the tabs' content.
                C0.d_2 indicator = C0.i_2.b(-1727115611, new TabIndicatorPainter(tabIndex = selectedTabIndex), composer);
                PlaylistContent tabs;
                // PlaylistContent gets the playlists, tab index, both playlist and UI state
                // holders, the view model and selectedTabIds, so a tab click has everything it
                // needs.
                tabs = new PlaylistContent(playlists, tabIndex, playlistsState, state, model, selectedTabIds);
                X2_2.a(tabIndex, fillMaxWidth, tabBackground, tabContentColor, horizontalPadding, indicator, null, C0.i_2.b(-1799651163, tabs, composer), composer, 12804528);
            }
            composer.p(false);
            L0_2 queryState = searchText;
            String query = (String) queryState.getValue();
            float verticalPadding = 8;
            G0.q_2 searchModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, horizontalPadding, verticalPadding);
            e3_2 fieldDefaults = e3_2.a;
            long focusedText = ((AppColors) composer.k(localColors)).textPrimary;
            long unfocusedText = ((AppColors) composer.k(localColors)).textPrimary;
            long dimAccent = N0.t_2.b(((AppColors) composer.k(localColors)).accent, 0.5F);
            long outlineColor = ((AppColors) composer.k(localColors)).outline;
            // The surface colour is passed twice, followed by the two text colours, the accent
            // derived with factor 0.5 and the outline colour.
            Z2_2 fieldColors = e3_2.c(((AppColors) composer.k(localColors)).surface, ((AppColors) composer.k(localColors)).surface, focusedText, unfocusedText, dimAccent, outlineColor, composer);
            i0.d_2 fieldShape = i0.e_2.a(12);
            composer.R(1699510254);
            boolean queryCallbackChanged = composer.h(model);
            Object rememberedCallback = composer.H();
            u0.O_2 empty = u0.l_2.a;
            // Rebuilt when composer.h(model) reports a change or when the stored slot still holds
            // the u0.l_2.a marker. Otherwise the StateCallback from an earlier pass is reused.
            if (queryCallbackChanged || rememberedCallback == empty) {
                rememberedCallback = new StateCallback(model, 9, queryState);
                composer.b0(rememberedCallback);
            }
            U5.c_2 onQueryChange = (U5.c_2) rememberedCallback;
            composer.p(false);
            h3_2.a(query, onQueryChange, searchModifier, false, false, null, null, ComposableSingletons$LibraryScreenKt.searchPlaceholder, ComposableSingletons$LibraryScreenKt.searchIcon, null, null, null, null, false, null, null,
                    null, true, 0, 0, null, fieldShape, fieldColors, composer, 113246592, 12582912, 0, 1965688);
            composer.R(1699554552);
            // The sort row appears only when there are filtered songs, so an empty result shows no
            // sort controls.
            if (!((LibraryUiState) state.getValue()).filteredSongs.isEmpty()) {
                G0.q_2 sortRowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(fillMaxWidth, horizontalPadding,
                        0.0F, 2), 0.0F, 0.0F, 0.0F, smallGap, 7);
                c0.W_2 sortRowPolicy = c0.V_2.a(c0.m_2.g(verticalPadding), G0.b_2.Z, composer, 54);
                int sortRowHash = composer.P;
                e0_2 sortRowLocals = composer.m();
                G0.q_2 sortRowMaterialized = G0.a_2.d(sortRowModifier, composer);
                composer.V();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.e0();
                }
                u0.d_2.S(setMeasurePolicy, sortRowPolicy, composer);
                u0.d_2.S(setLocals, sortRowLocals, composer);
                if (composer.O || !V5.j.a(composer.H(), sortRowHash)) {
                    A.m_2.q(sortRowHash, composer, sortRowHash, setCompositeHash);
                }
                u0.d_2.S(setModifier, sortRowMaterialized, composer);
                o1.H_2 sortLabelStyle = ((s3_2) composer.k(localTypography)).n;
                l3_2.b("Sort", null, ((AppColors) composer.k(localColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, sortLabelStyle, composer, 6, 0, 65530);
                // All three chips get the same sortAscending flag, but only the chip whose
                // SortOrder matches the current one gets a true second argument.
                boolean byDate = ((LibraryUiState) state.getValue()).sortOrder == SortOrder.DATE_SAVED;
                boolean dateAscending = ((LibraryUiState) state.getValue()).sortAscending;
                composer.R(-1658273336);
                boolean dateChanged = composer.h(model);
                Object dateAction = composer.H();
                if (dateChanged || dateAction == empty) {
                    // Codes 3, 4 and 5 tell the SortClickAction instances apart for Recent, Artist
                    // and Title, and each one is remembered separately under its own group key.
                    dateAction = new SortClickAction(model, 3);
                    composer.b0(dateAction);
                }
                U5.a_2 onDateClick = (U5.a_2) dateAction;
                composer.p(false);
                N2_2.e("Recent", byDate, dateAscending, onDateClick, composer, 6);
                boolean byArtist = ((LibraryUiState) state.getValue()).sortOrder == SortOrder.ARTIST;
                boolean artistAscending = ((LibraryUiState) state.getValue()).sortAscending;
                composer.R(-1658267132);
                boolean artistChanged = composer.h(model);
                Object artistAction = composer.H();
                if (artistChanged || artistAction == empty) {
                    artistAction = new SortClickAction(model, 4);
                    composer.b0(artistAction);
                }
                U5.a_2 onArtistClick = (U5.a_2) artistAction;
                composer.p(false);
                N2_2.e("Artist", byArtist, artistAscending, onArtistClick, composer, 6);
                boolean byTitle = ((LibraryUiState) state.getValue()).sortOrder == SortOrder.TITLE;
                boolean titleAscending = ((LibraryUiState) state.getValue()).sortAscending;
                composer.R(-1658261117);
                boolean titleChanged = composer.h(model);
                Object titleAction = composer.H();
                if (titleChanged || titleAction == empty) {
                    titleAction = new SortClickAction(model, 5);
                    composer.b0(titleAction);
                }
                U5.a_2 onTitleClick = (U5.a_2) titleAction;
                composer.p(false);
                N2_2.e("Title", byTitle, titleAscending, onTitleClick, composer, 6);
                // Ends the sort row, whose node was opened inside this branch with composer.V().
                composer.p(true);
            }
            composer.p(false);
            // The empty state needs both no filtered songs and isLoading false. While loading, an
            // empty list still takes the song-list branch.
            if (((LibraryUiState) state.getValue()).filteredSongs.isEmpty() && !((LibraryUiState) state.getValue()).isLoading) {
                composer.R(1147869473);
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
                d1.F_2 boxPolicy = c0.r_2.e(G0.b_2.T, false);
                int boxHash = composer.P;
                e0_2 boxLocals = composer.m();
                G0.q_2 boxMaterialized = G0.a_2.d(fillMaxSize, composer);
                composer.V();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.e0();
                }
                u0.d_2.S(setMeasurePolicy, boxPolicy, composer);
                u0.d_2.S(setLocals, boxLocals, composer);
                if (composer.O || !V5.j.a(composer.H(), boxHash)) {
                    A.m_2.q(boxHash, composer, boxHash, setCompositeHash);
                }
                u0.d_2.S(setModifier, boxMaterialized, composer);
                c0.x emptyColumnPolicy = c0.v_2.a(headerTop, G0.b_2.c0, composer, 48);
                int emptyColumnHash = composer.P;
                e0_2 emptyColumnLocals = composer.m();
                G0.q_2 emptyColumnMaterialized = G0.a_2.d(modifier, composer);
                composer.V();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.e0();
                }
                u0.d_2.S(setMeasurePolicy, emptyColumnPolicy, composer);
                u0.d_2.S(setLocals, emptyColumnLocals, composer);
                if (composer.O || !V5.j.a(composer.H(), emptyColumnHash)) {
                    A.m_2.q(emptyColumnHash, composer, emptyColumnHash, setCompositeHash);
                }
                u0.d_2.S(setModifier, emptyColumnMaterialized, composer);
                r0.L0_2.a(app.ui.player.E_2.a(), null, androidx.compose.foundation.layout.c_2.j(modifier, 64),
                        N0.t_2.b(((AppColors) composer.k(localColors)).accent, 0.3F), composer, 432, 0);
                c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, horizontalPadding), composer);
                // Merge mode gives the combine hint first. Otherwise a selected playlist id gives
                // Playlist is empty, and with no selection the message points to the import
                // button.
                String emptyMessage = ((LibraryUiState) state.getValue()).mergeMode ? "Tap playlist tabs above to combine them"
                        : ((LibraryUiState) state.getValue()).selectedPlaylistId != null ? "Playlist is empty"
                        : "No saved songs yet \u2014 tap + to import songs from your device";
                o1.H_2 messageStyle = ((s3_2) composer.k(localTypography)).j_2;
                long messageColor = ((AppColors) composer.k(localColors)).textSecondary;
                l3_2.b(emptyMessage, androidx.compose.foundation.layout.a_2.k(modifier, 32, 0.0F, 2), messageColor, 0L, null, null, null, 0L, null,
                        new z1.i_2(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65016);
                // These two p(true) calls close the inner column and then the box, the reverse of
                // the order in which they were opened.
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else {
                composer.R(1149217353);
                FillElement listModifier = androidx.compose.foundation.layout.c_2.b;
                composer.R(1699642692);
                // The non-short-circuit | makes both composer.f(state) and composer.h(model) run
                // on every pass, whatever the first one returns.
                boolean listChanged = composer.f(state) | composer.h(model);
                Object rememberedContent = composer.H();
                if (listChanged || rememberedContent == empty) {
                    // The constant 2 picks which SongListContent behaviour this list uses; the
                    // remembered instance is kept until the state or the model changes.
                    rememberedContent = new SongListContent(state, model, songDialogState, 2);
                    composer.b0(rememberedContent);
                }
                U5.c_2 listContent = (U5.c_2) rememberedContent;
                composer.p(false);
                F6_2.a(listModifier, null, null, false, null, null, null, false, listContent, composer, 6, 254);
                composer.p(false);
            }
            // Closes the outer column opened at the top of the body.
            composer.p(true);
        } else {
            // The skip path composes nothing new, and the method returns the same G5.z_2.a value
            // as the full path.
            composer.M();
        }
        return G5.z_2.a;
    }
}
