/*
 * Draws one screen body from a view model and a set of state holders, using the padding passed to
 * d. When title holds a string, d shows only RadioComponents.ArtistScreen for it. Otherwise d
 * builds a column: a query text field, a chip row fed by viewModel.rowItems, a separator, then one
 * section chosen by the type held in loadState. Callback objects such as CallbackHandler,
 * RowContent, SearchQueryActions, StationActionHandler and ListContentBuilder are cached and
 * rebuilt only when their listed keys change. d reads every holder afresh on each call and keeps
 * no state between calls.
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import r0.Z2_2;
import r0.i1_2;
import r0.l3_2;
import r0.p1_2;
import r0.s3_2;
import r0.t3_2;
import r0.z1_2;

import app.coroutines.F6_2;

import app.callback.TextJoiner;
import app.common.CommonCalls;
import app.download.Theme;
import app.download.ThemeProvider;
import app.ui.player.RadioComponents;
import app.text.KeyFactory;

/**
 * Holds only the view model and the holders read by d, all final and set once in the constructor.
 */
public final class ChartScreenContent implements U5.f_2 {
    public final u0.U_2 isRefreshing;
    public final u0.U_2 rows;
    /**
     * Passed to GenreSection as its message text, used only in the ready state when tracks is
     * null.
     */
    public final u0.U_2 message;
    /**
     * A non-null string here makes d show only the artist screen for it and skip the whole search
     * column.
     */
    public final u0.U_2 title;
    /**
     * A non-null list selects RadioSection in the ready state; null falls back to GenreSection fed
     * from rows.
     */
    public final u0.U_2 tracks;
    public final u0.U_2 pageState;
    public final u0.U_2 playState;
    public final u0.U_2 queueState;
    public final u0.U_2 selectedId;
    /**
     * Must hold ReadyState, LoadingState, a ResultsState or an ErrorMessage; any other value makes
     * d throw.
     */
    public final u0.U_2 loadState;
    /**
     * Nullable genre: marks the selected SectionList entry, names the RadioSection (empty text
     * when null) and builds the GenreSection heading.
     */
    public final u0.U_2 genre;
    /**
     * Supplies the current text shown in the query field.
     */
    public final u0.U_2 description;
    public final SearchViewModel viewModel;

    /**
     * Parameter order differs from field order (title comes second, queueState last), so callers
     * must follow this list and not the field list.
     */
    public ChartScreenContent(
        SearchViewModel viewModel,
        u0.U_2 title,
        u0.U_2 genre,
        u0.U_2 pageState,
        u0.U_2 description,
        u0.U_2 loadState,
        u0.U_2 tracks,
        u0.U_2 isRefreshing,
        u0.U_2 rows,
        u0.U_2 message,
        u0.U_2 playState,
        u0.U_2 selectedId,
        u0.U_2 queueState
    ) {
        super();
        this.viewModel = viewModel;
        this.title = title;
        this.genre = genre;
        this.pageState = pageState;
        this.description = description;
        this.loadState = loadState;
        this.tracks = tracks;
        this.isRefreshing = isRefreshing;
        this.rows = rows;
        this.message = message;
        this.playState = playState;
        this.selectedId = selectedId;
        this.queueState = queueState;
    }

    @Override
    public final Object d(Object paddingArg, Object composerArg, Object changedArg) {
        c0.P_2 padding = (c0.P_2) paddingArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        V5.j.f("padding", padding);
        // Skip when the padding did not change
        if ((((changed & 6) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.y()) {
            composer.M();
        } else {
            u0.L0_2 titleState = this.title;
            String currentTitle = (String) titleState.getValue();
            SearchViewModel viewModel = this.viewModel;
            G0.n_2 modifier = G0.n_2.a;
            // The title is read twice, once for this test and once for the call, so the later read
            // goes through V5.j.c before use.
            if (currentTitle != null) {
                composer.R(437338251);
                String artist = (String) titleState.getValue();
                V5.j.c(artist);
                // Padding goes onto the artist screen's modifier, so this branch gets the same
                // insets as the column below.
                RadioComponents.ArtistScreen(artist, androidx.compose.foundation.layout.a_2.h(modifier, padding), viewModel, composer, 0);
                composer.p(false);
            } else {
                composer.R(438070967);
                // The column fills the whole area and takes the padding on top, unlike the artist
                // branch, which starts from a bare modifier.
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
                G0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.h(fillMaxSize, padding);
                c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
                int keyHash = composer.P;
                u0.e0_2 locals = composer.m();
                G0.q_2 materialized = G0.a_2.d(columnModifier, composer);
                f1.j.J.getClass();
                f1.n_2 nodeFactory = f1.i_2.b;
                // The node setup below writes the measure policy, locals, key hash and modifier in
                // that order; the loading row repeats the same sequence with the same four
                // setters.
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                f1.h_2 setMeasurePolicy = f1.i_2.e;
                u0.d_2.S(setMeasurePolicy, columnPolicy, composer);
                f1.h_2 setLocals = f1.i_2.d;
                u0.d_2.S(setLocals, locals, composer);
                f1.h_2 setKeyHash = f1.i_2.f;
                // The key hash is written only when composer.O is set or the value read back
                // differs from keyHash, which avoids rewriting an equal value.
                if (composer.O || !V5.j.a(composer.H(), keyHash)) {
                    TextJoiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                f1.h_2 setModifier = f1.i_2.c;
                u0.d_2.S(setModifier, materialized, composer);
                // The field always shows what description holds; typing reaches the view model
                // only through onQueryChange.
                String query = (String) this.description.getValue();
                FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                float horizontalPadding = 16;
                float verticalPadding = 8;
                G0.q_2 fieldModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, horizontalPadding, verticalPadding);
                i1_2 textFieldDefaults = i1_2.a;
                u0.M0_2 themeLocal = ThemeProvider.localTheme;
                long focusedContainer = ((Theme) composer.k(themeLocal)).surface;
                long unfocusedContainer = ((Theme) composer.k(themeLocal)).surface;
                long mutedPrimary = N0.t_2.b(((Theme) composer.k(themeLocal)).primary, 0.5F);
                long outlineColor = ((Theme) composer.k(themeLocal)).outline;
                // Both container colours are the theme surface and both text colours are
                // textPrimary, so focus changes only the primary-derived and outline colours
                // passed here.
                Z2_2 fieldColors = i1_2.c(((Theme) composer.k(themeLocal)).textPrimary, ((Theme) composer.k(themeLocal)).textPrimary, focusedContainer, unfocusedContainer, 0L, mutedPrimary, outlineColor, 0L, 0L, composer,
                        2147477452);
                float mediumSpacing = 12;
                // The 12 used for this shape is reused later as the vertical padding of the error
                // text.
                i0.d_2 shape = i0.e_2.a(mediumSpacing);
                composer.R(730847051);
                boolean viewModelChanged = composer.h(viewModel);
                Object queryRemembered = composer.H();
                u0.O_2 empty = u0.l_2.a;
                // A new CallbackHandler is built only when the view model key changed or nothing
                // was stored yet (the read equals u0.l_2.a); otherwise the stored one is reused,
                // so the field keeps the same callback object across passes.
                if (viewModelChanged || queryRemembered == empty) {
                    queryRemembered = new CallbackHandler(viewModel, 0);
                    composer.b0(queryRemembered);
                }
                U5.c_2 onQueryChange = (U5.c_2) queryRemembered;
                composer.p(false);
                p1_2.a(query, onQueryChange, fieldModifier, false, false, null, null, SearchScreenSingletons.placeholder, SearchScreenSingletons.leadingIcon, null, null, null, null, false, null,
                        null, null, true, 0, 0, null, shape, fieldColors, composer, 113246592, 12582912, 0, 1965688);
                // rowItems is read through u0.d_2.v here, not captured once, so the chip row
                // follows later updates of viewModel.rowItems.
                u0.U_2 rowItems = u0.d_2.v(viewModel.rowItems, composer);
                c0.j rowSpacing = c0.m_2.g(verticalPadding);
                // The row gets the same horizontal 16 as the text field, and its item spacing
                // reuses the field's vertical 8.
                c0.Q_2 rowPadding = androidx.compose.foundation.layout.a_2.a(2, horizontalPadding);
                composer.R(730895341);
                // Uses non-short-circuit |, so both key checks run on every pass even when the
                // first already reports a change.
                boolean rowKeysChanged = composer.f(rowItems) | composer.h(viewModel);
                Object rowRemembered = composer.H();
                if (rowKeysChanged || rowRemembered == empty) {
                    rowRemembered = new RowContent(viewModel, rowItems, 2);
                    composer.b0(rowRemembered);
                }
                U5.c_2 rowContent = (U5.c_2) rowRemembered;
                composer.p(false);
                F6_2.b(fillMaxWidth, null, rowPadding, false, rowSpacing, null, null, false, rowContent, composer, 24966, 234);
                // Placed between the chip row and the section chosen below, whatever state
                // follows.
                c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 6), composer);
                SearchState state = (SearchState) this.loadState.getValue();
                // Tests are ordered ready, loading, results, error; ReadyState and LoadingState
                // are matched by equality with their INSTANCE, the other two by type.
                boolean ready = V5.j.a(state, ReadyState.INSTANCE);
                u0.U_2 playHolder = this.playState;
                u0.U_2 selectedHolder = this.selectedId;
                if (ready) {
                    composer.R(1183486765);
                    // The genre list is always GenreLists.featuredGenres; only the selected value
                    // comes from state.
                    List genres = GenreLists.featuredGenres;
                    u0.U_2 genreState = this.genre;
                    String selectedGenre = (String) genreState.getValue();
                    composer.R(730917844);
                    boolean genreKeysChanged = composer.h(viewModel);
                    Object genreRemembered = composer.H();
                    if (genreKeysChanged || genreRemembered == empty) {
                        genreRemembered = new CallbackHandler(viewModel, 1);
                        composer.b0(genreRemembered);
                    }
                    U5.c_2 onGenreSelected = (U5.c_2) genreRemembered;
                    composer.p(false);
                    RadioComponents.SectionList(genres, selectedGenre, onGenreSelected, composer, 0);
                    List trackList = (List) this.tracks.getValue();
                    u0.L0_2 refreshingState = this.isRefreshing;
                    // Whether tracks is null decides between the two ready sections, independent
                    // of whether a genre is selected.
                    if (trackList != null) {
                        composer.R(1183780211);
                        String genreValue = (String) genreState.getValue();
                        // A null genre becomes the empty string, since RadioSection is given a
                        // non-null name.
                        String genreName = genreValue == null ? "" : genreValue;
                        boolean refreshing = (Boolean) refreshingState.getValue();
                        composer.R(730931029);
                        boolean trackKeysChanged = composer.h(viewModel);
                        Object trackRemembered = composer.H();
                        if (trackKeysChanged || trackRemembered == empty) {
                            trackRemembered = new CallbackHandler(viewModel, 2);
                            composer.b0(trackRemembered);
                        }
                        U5.c_2 onTrackAction = (U5.c_2) trackRemembered;
                        composer.p(false);
                        RadioComponents.RadioSection(genreName, trackList, refreshing, onTrackAction, composer, 0);
                        composer.p(false);
                    } else {
                        composer.R(730935889);
                        // With genre "Rock" the heading becomes "Top in Rock"; with a null genre a
                        // fixed heading is used instead.
                        String heading = (String) genreState.getValue() != null ? KeyFactory.concat("Top in ", (String) genreState.getValue())
                                : "Top on Wavlake";
                        List rowList = (List) this.rows.getValue();
                        boolean refreshing = (Boolean) refreshingState.getValue();
                        String messageText = (String) this.message.getValue();
                        composer.R(730945055);
                        // The retry action is rebuilt when either the view model or the genre
                        // holder object changes, because SearchQueryActions captures both.
                        boolean retryKeysChanged = composer.h(viewModel) | composer.f(genreState);
                        Object retryRemembered = composer.H();
                        if (retryKeysChanged || retryRemembered == empty) {
                            retryRemembered = new SearchQueryActions(viewModel, genreState, 0);
                            composer.b0(retryRemembered);
                        }
                        U5.a_2 onRetry = (U5.a_2) retryRemembered;
                        // This handler has no key check: it is built once, and a later pass with
                        // different playState or selectedId holders keeps using the first ones.
                        Object stationRemembered = CommonCalls.nextRemembered(composer, false, 730949812);
                        if (stationRemembered == empty) {
                            stationRemembered = new StationActionHandler(playHolder, selectedHolder);
                            composer.b0(stationRemembered);
                        }
                        U5.e_2 onStationAction = (U5.e_2) stationRemembered;
                        composer.p(false);
                        // GenreSection receives the view model directly as well as the retry and
                        // station callbacks.
                        RadioComponents.GenreSection(heading, rowList, refreshing, messageText, onRetry, viewModel, onStationAction, composer, 1572864);
                        composer.p(false);
                    }
                    composer.p(false);
                } else if (V5.j.a(state, LoadingState.INSTANCE)) {
                    composer.R(1185249146);
                    G0.q_2 loadingModifier = androidx.compose.foundation.layout.a_2.i(fillMaxWidth, 24);
                    c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.e, G0.b_2.Y, composer, 6);
                    int rowKeyHash = composer.P;
                    u0.e0_2 rowLocals = composer.m();
                    G0.q_2 rowMaterialized = G0.a_2.d(loadingModifier, composer);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(setMeasurePolicy, rowPolicy, composer);
                    u0.d_2.S(setLocals, rowLocals, composer);
                    if (composer.O || !V5.j.a(composer.H(), rowKeyHash)) {
                        TextJoiner.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    u0.d_2.S(setModifier, rowMaterialized, composer);
                    z1_2.a(androidx.compose.foundation.layout.c_2.j(modifier, 22), ((Theme) composer.k(themeLocal)).accent, 2, 0L, 0, composer, 390,
                            24);
                    composer.p(true);
                    composer.p(false);
                } else if (state instanceof ResultsState) {
                    composer.R(1186254321);
                    SearchResults results = ((ResultsState) state).results;
                    c0.j listSpacing = c0.m_2.g(4);
                    composer.R(731010564);
                    boolean resultKeysChanged = composer.h(results) | composer.h(viewModel);
                    u0.U_2 pageHolder = this.pageState;
                    boolean listKeysChanged = resultKeysChanged | composer.f(pageHolder);
                    Object listRemembered = composer.H();
                    if (listKeysChanged || listRemembered == empty) {
                        // The builder gets the results plus the page, queue, play and selection
                        // holders, so list items can read and update them.
                        listRemembered = new ListContentBuilder(results, viewModel, pageHolder, this.queueState, playHolder, selectedHolder);
                        composer.b0(listRemembered);
                    }
                    U5.c_2 listContent = (U5.c_2) listRemembered;
                    composer.p(false);
                    F6_2.a(fillMaxSize, null, null, false, listSpacing, null, null, false, listContent, composer, 24582, 238);
                    composer.p(false);
                } else {
                    // Any state outside the four handled types ends its group and then throws, so
                    // new state types must get a branch here.
                    if (!(state instanceof ErrorMessage)) {
                        composer.R(730924623);
                        composer.p(false);
                        throw new F4.m_2();
                    }
                    composer.R(1198031779);
                    // The error text shows only the message from the ErrorMessage state, padded 20
                    // across and 12 down.
                    String errorText = ((ErrorMessage) state).message;
                    o1.H_2 textStyle = ((s3_2) composer.k(t3_2.a)).k;
                    long textColor = ((Theme) composer.k(themeLocal)).textSecondary;
                    l3_2.b(errorText, androidx.compose.foundation.layout.a_2.j(modifier, 20, mediumSpacing), textColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            }
        }
        // Every path, including the skip, returns the same unit value.
        return G5.z_2.a;
    }
}
