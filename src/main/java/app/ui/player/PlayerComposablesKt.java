/*
 * Renders the player screens with Jetpack Compose. PlayerScreen is the entry point: it resolves a
 * PlayerViewModel, reads its uiState, playlists and message holders, and keeps a snackbar host
 * state, a scope and three dialog flags. It registers effects keyed on message, snackbar, alert
 * and save values, shows the add-music, settings, secondary and playlist-picker dialogs when their
 * flags are set, and passes everything to a scaffold whose body is a PlayerScaffoldContent.
 * showNowPlaying builds the station column with SaveButton and the control rows, and
 * showEmptyState builds the placeholder with drawWaveform on top. Each composable builds a dirty
 * mask from changed, may skip its body, and always ends by storing a restart object built from its
 * own arguments.
 */
package app.ui.player;

import androidx.compose.foundation.layout.FillElement;

import com.branolix.data.local.entity.PlaylistEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.Station;
import app.navigation.ComposableContentLambda;
import app.navigation.SizeChangedCallback;
import app.playback.PlayerState;
import app.playback.SaveState;
import app.playlist.ui.NowPlayingRestart;
import app.playlist.ui.PlayerScaffoldContent;
import app.playlist.ui.PlaylistMenuContent;
import app.download.AppColors;
import app.ui.ColorPalette;
import app.download.Dimens;
import app.download.SettingsDialogKt;
import app.download.Theme;
import app.download.ThemeProvider;
import app.ui.common.FloatingButtonContent;
import app.ui.common.LocalPlaybackCardContent;
import app.ui.common.RestartAction;
import app.ui.common.SaveButtonRestart;
import app.scanner.ScreenRouter;
import app.ui.common.SnackbarHostContent;
import app.ui.common.StationCardRestart;
import app.ui.TextLookupAction;
import app.visuals.WaveformRestart;
import app.wallet.CallbackAction;
import app.wallet2.NostrTaskRunner;
import app.wallet.ScreenRestart;
import app.coroutines.L6_2;
import app.coroutines.O6;
import app.coroutines.P7;
import app.coroutines.U5_2;
import app.coroutines.b6_2;
import app.coroutines.c7;

public abstract class PlayerComposablesKt {
    /**
     * Builds a column with a 120-high waveform, a headline, a two-line subtitle and two full-width
     * buttons 56 high. The filled button calls onPrimaryClick and the outlined one calls
     * onSecondaryClick.
     */
    public static final void showEmptyState(U5.a_2 onPrimaryClick, U5.a_2 onSecondaryClick, G0.q_2 modifier, u0.o_2 composer,
            int changed) {
        composer.T(-206050481);
        int dirty;
        // Each parameter owns a bit pair in changed: 0x6 for onPrimaryClick, 0x30 for
        // onSecondaryClick and 0x180 for modifier. If the caller left a pair at zero, it is filled
        // from composer.h or composer.f with a high marker (4, 32, 256) or a low marker (2, 16,
        // 128). Otherwise the caller's bits are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onPrimaryClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onSecondaryClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        // 0x93 covers bit 0 plus one bit of each pair, and 146 = 2 + 16 + 128. The body is skipped
        // only when every pair holds its low marker, bit 0 is clear and composer.y() returns true.
        if ((dirty & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            // The chain starts from the caller's modifier, so whatever the caller set comes before
            // the background and the b6_2 wrappers added here.
            G0.q_2 filledModifier = modifier.g(androidx.compose.foundation.layout.c_2.b);
            u0.M0_2 localColorScheme = r0.d0_2.a;
            G0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(b6_2.b(androidx.compose.foundation.a_2.b(
                    filledModifier, ((r0.b0_2) composer.k(localColorScheme)).n, N0.K_2.a), b6_2.a(composer)), 32, 24);
            G0.g_2 centerHorizontally = G0.b_2.c0;
            c0.x columnPolicy = c0.v_2.a(c0.m_2.e, centerHorizontally, composer, 54);
            // keyHash and localMap are read before composer.V(). Every column and row in this file
            // then repeats the same steps: create a node with nodeFactory when composer.O is true
            // (otherwise call composer.e0()), then apply the measure policy, local map, key hash
            // and modifier in that order.
            int keyHash = composer.P;
            u0.e0_2 localMap = composer.m();
            G0.q_2 materializedModifier = G0.a_2.d(paddedModifier, composer);
            f1.j.J.getClass();
            f1.n_2 nodeFactory = f1.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, columnPolicy, composer);
            u0.d_2.S(f1.i_2.d, localMap, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            // The key hash is written only on a fresh node (composer.O) or when the value from
            // composer.H() no longer equals keyHash.
            if (composer.O || !V5.j.a(composer.H(), keyHash)) {
                A.m_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            u0.d_2.S(f1.i_2.c, materializedModifier, composer);
            G0.n_2 baseModifier = G0.n_2.a;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            // Passing 6 fills the modifier pair, so drawWaveform uses it without its own check.
            // Because 6 & 3 == 2, its skip then depends only on composer.y().
            drawWaveform(androidx.compose.foundation.layout.c_2.d(fillWidth, 120), composer, 6);
            float largeSpacing = 40;
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, largeSpacing), composer);
            u0.M0_2 localTypography = r0.t3_2.a;
            o1.H_2 headlineStyle = ((r0.s3_2) composer.k(localTypography)).d;
            t1.k_2 boldWeight = t1.k_2.U;
            u0.M0_2 localAppColors = ThemeProvider.LocalAppColors;
            r0.l3_2.b("Find your sound", null, ((AppColors) composer.k(localAppColors)).textPrimary, 0L, null, boldWeight,
                    null, 0L, null, new z1.i_2(3), 0L, 0, false, 0, 0, null, headlineStyle, composer, 196614, 0, 64986);
            float smallSpacing = 12;
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, smallSpacing), composer);
            o1.H_2 bodyStyle = ((r0.s3_2) composer.k(localTypography)).j_2;
            long subtitleColor = ((AppColors) composer.k(localAppColors)).textSecondary;
            long lineHeight = X5.a_2.b(24);
            // The embedded newline always splits the subtitle into at least two lines. lineHeight
            // comes from X5.a_2.b(24).
            r0.l3_2.b("Choose a station or add music\nto start listening", null, subtitleColor, 0L, null, null, null, 0L,
                    null, new z1.i_2(3), lineHeight, 0, false, 0, 0, null, bodyStyle, composer, 6, 6, 63994);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, largeSpacing), composer);
            float buttonHeight = 56;
            G0.q_2 primaryButtonModifier = androidx.compose.foundation.layout.c_2.d(fillWidth, buttonHeight);
            float cornerRadius = 16;
            i0.d_2 primaryShape = i0.e_2.a(cornerRadius);
            c0.Q_2 defaultContentPadding = r0.y_2.a;
            // dirty & 0xe passes only onPrimaryClick's pair on to the button, and 0x30000030 adds
            // fixed bits for the other arguments.
            r0.B1_2.b(onPrimaryClick, primaryButtonModifier, false, primaryShape,
                    r0.y_2.a(((AppColors) composer.k(localAppColors)).accent, 0L, composer, 14), null, null, null, null,
                    ComposableSingletons$PlayerComposablesKt.emptyStatePrimaryContent, composer,
                    dirty & 0xe | 0x30000030, 484);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, smallSpacing), composer);
            G0.q_2 secondaryButtonModifier = androidx.compose.foundation.layout.c_2.d(fillWidth, buttonHeight);
            i0.d_2 secondaryShape = i0.e_2.a(cornerRadius);
            long outlineContent = ((AppColors) composer.k(localAppColors)).outlineContent;
            long unspecified = N0.t_2.g;
            r0.b0_2 colorScheme = (r0.b0_2) composer.k(localColorScheme);
            r0.x outlinedColors = colorScheme.L;
            // Builds and caches the default outlined button colors on the color scheme.
            if (outlinedColors == null) {
                long transparent = N0.t_2.f;
                float disabledAlpha = t0.t_2.a;
                long contentColor = r0.d0_2.c(colorScheme, 26);
                // The disabled content color is key 18 of the scheme at 0.38 alpha. The
                // transparent color fills both container positions of the new r0.x.
                long disabledContentColor = N0.t_2.b(r0.d0_2.c(colorScheme, 18), 0.38F);
                outlinedColors = new r0.x(transparent, contentColor, transparent, disabledContentColor);
                colorScheme.L = outlinedColors;
            }
            // dirty >> 3 & 0xe moves onSecondaryClick's pair from 0x30 into the first pair of the
            // button call; for example, a high marker of 32 becomes 4.
            r0.B1_2.i(onSecondaryClick, secondaryButtonModifier, false, secondaryShape,
                    outlinedColors.a(unspecified, outlineContent, unspecified, unspecified), null, null, null, null, composer,
                    dirty >> 3 & 0xe | 0x30000030);
            // Pairs with composer.V() above: the waveform, texts and buttons are emitted between
            // the two calls.
            composer.p(true);
        }
        // Runs on both the skipped and the full path. If composer.r() returns a scope, a
        // RestartAction tagged 5 is stored in scope.d. It holds the caller's original changed
        // value, not dirty, and all three arguments.
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new RestartAction(changed, 5, onPrimaryClick, onSecondaryClick, modifier);
        }
    }

    /**
     * Lays out the station view from uiState: a station or local-playback card, title, track line,
     * artwork, SaveButton, a three-button control row and a row of two local buttons. Every action
     * calls into viewModel.
     */
    public static final void showNowPlaying(PlayerUiState uiState, PlayerViewModel viewModel, G0.q_2 modifier,
            U5.c_2 onShowMessage, u0.o_2 composer, int changed) {
        composer.T(611167365);
        int dirty;
        // For uiState, bit 8 of changed chooses composer.h instead of composer.f for the check.
        // Bit 0x40 does the same for viewModel on the next check.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(uiState) : composer.h(uiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        // onShowMessage fills the fourth pair (0xc00) with 2048 or 1024, and dirtyAll is dirty
        // with that pair added.
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.h(onShowMessage) ? 2048 : 1024) : dirty;
        // 0x493 = 1024 + 128 + 16 + 2 + 1 and 1170 = 1024 + 128 + 16 + 2. The body is skipped only
        // when all four pairs hold low markers, bit 0 is clear and composer.y() is true.
        if ((dirtyAll & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            u0.O_2 empty = u0.l_2.a;
            // This flag is used twice below: by Theme.pressEffect on the play button and by
            // PlayButtonContent.
            boolean animationsEnabled = (Boolean) composer.k(Theme.LocalAnimationsEnabled);
            G0.q_2 backgroundModifier = b6_2.b(androidx.compose.foundation.a_2.b(
                    modifier.g(androidx.compose.foundation.layout.c_2.b), r0.B1_2.p(composer).n, N0.K_2.a),
                    b6_2.a(composer));
            float outerPadding = 24;
            G0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(backgroundModifier, outerPadding, outerPadding);
            G0.g_2 centerHorizontally = G0.b_2.c0;
            c0.g_2 centerArrangement = c0.m_2.e;
            c0.x columnPolicy = c0.v_2.a(centerArrangement, centerHorizontally, composer, 54);
            int keyHash = composer.P;
            u0.e0_2 localMap = composer.m();
            G0.q_2 materializedModifier = G0.a_2.d(paddedModifier, composer);
            f1.j.J.getClass();
            f1.n_2 nodeFactory = f1.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            f1.h_2 setMeasurePolicy = f1.i_2.e;
            u0.d_2.S(setMeasurePolicy, columnPolicy, composer);
            f1.h_2 setLocalMap = f1.i_2.d;
            u0.d_2.S(setLocalMap, localMap, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            if (composer.O || !V5.j.a(composer.H(), keyHash)) {
                A.m_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u0.d_2.S(setModifier, materializedModifier, composer);
            Station station = uiState.currentStation;
            // The station card's branch is wrapped by composer.R(134309386) and composer.p(false)
            // whether or not the card is emitted.
            composer.R(134309386);
            boolean isPlaying = uiState.isPlaying;
            PlayerState bufferState = uiState.bufferState;
            if (station != null) {
                StationCard(station, bufferState, isPlaying, composer, 0);
            }
            composer.p(false);
            composer.R(134320572);
            boolean isLocal = uiState.isLocal;
            Station currentStation = uiState.currentStation;
            // The local card shows only when no station is set and isLocal is true. With a station
            // set, only StationCard appears; with neither, no card is emitted.
            if (currentStation == null && isLocal) {
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                r0.H_2 cardColors = r0.B1_2.l(r0.B1_2.p(composer).r, composer, 0);
                r0.B1_2.c(fillWidth, i0.e_2.a(16), cardColors, null, null,
                        C0.i_2.b(-2071803422, new LocalPlaybackCardContent(1, uiState), composer), composer, 196614, 24);
            }
            composer.p(false);
            G0.n_2 baseModifier = G0.n_2.a;
            float sectionSpacing = 32;
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, sectionSpacing), composer);
            String stationName = uiState.stationName;
            // Only a zero-length name becomes "No station". A name made only of spaces passes this
            // check and is shown as is.
            String title = stationName.length() == 0 ? "No station" : stationName;
            u0.M0_2 localTypography = r0.t3_2.a;
            o1.H_2 titleStyle = ((r0.s3_2) composer.k(localTypography)).e;
            r0.l3_2.b(title, null, 0L, 0L, null, t1.k_2.U, null, 0L, null, new z1.i_2(3), 0L, 2, false, 2, 0, null,
                    titleStyle, composer, 196608, 3120, 54750);
            // Three outcomes. Non-empty trackInfo is shown. Otherwise, while a station is playing,
            // a hint line is emitted. Otherwise only an empty R/p pair runs.
            if (uiState.trackInfo.length() > 0) {
                composer.R(-128244522);
                o1.H_2 trackStyle = ((r0.s3_2) composer.k(localTypography)).j_2;
                long trackColor = r0.B1_2.p(composer).s;
                G0.q_2 trackModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 0.0F, 8, 0.0F, 0.0F, 13);
                z1.i_2 centerAlign = new z1.i_2(3);
                r0.l3_2.b(uiState.trackInfo, trackModifier, trackColor, 0L, null, null, null, 0L, null, centerAlign, 0L, 2,
                        false, 2, 0, null, trackStyle, composer, 48, 3120, 54776);
                composer.p(false);
            } else if (isPlaying && currentStation != null) {
                composer.R(-127793410);
                // When hasMetadata is true the hint is the empty string, so the text call still
                // runs but shows nothing.
                String hint = uiState.hasMetadata ? "" : "No track info from this station";
                o1.H_2 hintStyle = ((r0.s3_2) composer.k(localTypography)).l;
                long hintColor = N0.t_2.b(r0.B1_2.p(composer).s, 0.5F);
                r0.l3_2.b(hint, androidx.compose.foundation.layout.a_2.m(baseModifier, 0.0F, 8, 0.0F, 0.0F, 13), hintColor,
                        0L, null, null, null, 0L, null, new z1.i_2(3), 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0,
                        65016);
                composer.p(false);
            } else {
                composer.R(-127424386);
                composer.p(false);
            }
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, sectionSpacing), composer);
            composer.R(134444496);
            // bufferMessage stays null when no station is set. It is captured by the
            // CallbackAction built further down.
            String bufferMessage = null;
            // Artwork appears only for a station that is not local and whose logoUrl makes
            // d6.m_2.C return false. An 8-high spacer follows it.
            if (currentStation != null) {
                composer.R(134445385);
                if (!isLocal) {
                    String logoUrl = currentStation.logoUrl;
                    if (!d6.m_2.C(logoUrl)) {
                        StationArtworkKt.StationArtwork(currentStation.name, logoUrl, null, composer, 0);
                        c0.e_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, 8), composer);
                    }
                }
                composer.p(false);
            }
            composer.p(false);
            if (currentStation != null) {
                // Only ERROR gets the retry text. Every other state, READY included, gets the
                // waiting text.
                if (bufferState == PlayerState.ERROR) {
                    bufferMessage = "Couldn't buffer this station \u2014 try again";
                } else {
                    bufferMessage = "Waiting for the audio buffer\u2026";
                }
            }
            // Saving is allowed only with a station set and bufferState READY. A local track with
            // no station never allows it.
            boolean canSave = currentStation != null && bufferState == PlayerState.READY;
            composer.R(134471132);
            // viewModelDirty == 32 means viewModel's pair holds the high marker. If the caller set
            // bit 0x40 instead, composer.h(viewModel) decides. The action is rebuilt when either
            // is true or the slot value equals empty.
            int viewModelDirty = dirtyAll & 0x70;
            boolean saveChanged = viewModelDirty == 32 || (dirtyAll & 0x40) != 0 && composer.h(viewModel);
            Object rememberedSave = composer.H();
            if (saveChanged || rememberedSave == empty) {
                rememberedSave = new ViewModelAction(viewModel, 0);
                composer.b0(rememberedSave);
            }
            U5.a_2 onSave = (U5.a_2) rememberedSave;
            composer.p(false);
            composer.R(134472877);
            // The non-short-circuit | makes composer.f(bufferMessage) run on every pass, even when
            // onShowMessage's pair already equals 2048.
            boolean messageChanged = (dirtyAll & 0x1c00) == 2048 | composer.f(bufferMessage);
            Object rememberedUnavailable = composer.H();
            if (messageChanged || rememberedUnavailable == empty) {
                rememberedUnavailable = new CallbackAction(bufferMessage, 7, onShowMessage);
                composer.b0(rememberedUnavailable);
            }
            U5.a_2 onSaveUnavailable = (U5.a_2) rememberedUnavailable;
            composer.p(false);
            SaveButton(canSave, uiState.saveState, onSave, onSaveUnavailable, composer, 0);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, sectionSpacing), composer);
            // The same haptics value is captured by all three HapticViewModelAction objects below,
            // and a new value rebuilds each of them.
            V0.a_2 haptics = (V0.a_2) composer.k(g1.p0.j);
            boolean controlsEnabled;
            // Controls are disabled only when there is neither a station nor local playback.
            if (currentStation == null && !isLocal) {
                controlsEnabled = false;
            } else {
                controlsEnabled = true;
            }
            // Needs controls enabled, not playing, and a BUFFERING or INITIALIZING state. For
            // example, isLocal with no station, paused, in BUFFERING gives true; the same state
            // while playing gives false.
            boolean showLoading = controlsEnabled && !isPlaying
                    && (bufferState == PlayerState.BUFFERING || bufferState == PlayerState.INITIALIZING);
            composer.R(134503723);
            // Built only when the slot value equals empty, with no key. This one instance is
            // handed to both Theme.pressEffect and the play button.
            Object rememberedSource = composer.H();
            if (rememberedSource == empty) {
                rememberedSource = new b0.l_2();
                composer.b0(rememberedSource);
            }
            b0.l_2 interactionSource = (b0.l_2) rememberedSource;
            composer.p(false);
            G0.h_2 centerVertically = G0.b_2.Z;
            // The control row reuses nodeFactory and the four setters captured for the outer
            // column, so only its policy, local map, key hash and modifier differ.
            c0.W_2 controlsRowPolicy = c0.V_2.a(centerArrangement, centerVertically, composer, 54);
            int controlsKeyHash = composer.P;
            u0.e0_2 controlsLocalMap = composer.m();
            G0.q_2 controlsModifier = G0.a_2.d(baseModifier, composer);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            u0.d_2.S(setMeasurePolicy, controlsRowPolicy, composer);
            u0.d_2.S(setLocalMap, controlsLocalMap, composer);
            if (composer.O || !V5.j.a(composer.H(), controlsKeyHash)) {
                A.m_2.q(controlsKeyHash, composer, controlsKeyHash, setKeyHash);
            }
            u0.d_2.S(setModifier, controlsModifier, composer);
            composer.R(788338175);
            // The | makes composer.h(haptics) run on every pass. The three controls differ only in
            // the index passed to HapticViewModelAction: 0 for left, 1 for play and 2 for right.
            boolean leftChanged = composer.h(haptics)
                    | (viewModelDirty == 32 || (dirtyAll & 0x40) != 0 && composer.h(viewModel));
            Object rememberedLeft = composer.H();
            if (leftChanged || rememberedLeft == empty) {
                rememberedLeft = new HapticViewModelAction(viewModel, haptics, 0);
                composer.b0(rememberedLeft);
            }
            U5.a_2 onLeftControl = (U5.a_2) rememberedLeft;
            composer.p(false);
            r0.B1_2.h(onLeftControl, null, controlsEnabled, null, null,
                    ComposableSingletons$PlayerComposablesKt.leftControlIcon, composer, 196608, 26);
            float controlSpacing = 16;
            c0.e_2.a(androidx.compose.foundation.layout.c_2.n(baseModifier, controlSpacing), composer);
            G0.q_2 playModifier = Theme.pressEffect(androidx.compose.foundation.layout.c_2.j(baseModifier, 72),
                    interactionSource, animationsEnabled, composer, 54);
            i0.d_2 circleShape = i0.e_2.a;
            r0.G0_2 playColors = r0.B1_2.o(r0.B1_2.p(composer).a, 0L, composer, 14);
            composer.R(788351270);
            boolean playChanged = composer.h(haptics)
                    | (viewModelDirty == 32 || (dirtyAll & 0x40) != 0 && composer.h(viewModel));
            Object rememberedPlay = composer.H();
            if (playChanged || rememberedPlay == empty) {
                rememberedPlay = new HapticViewModelAction(viewModel, haptics, 1);
                composer.b0(rememberedPlay);
            }
            U5.a_2 onPlayPause = (U5.a_2) rememberedPlay;
            composer.p(false);
            r0.B1_2.f(onPlayPause, playModifier, controlsEnabled, circleShape, playColors, interactionSource,
                    C0.i_2.b(1060661579, new PlayButtonContent(showLoading, uiState, animationsEnabled), composer), composer,
                    1769472, 0);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.n(baseModifier, controlSpacing), composer);
            composer.R(788421371);
            boolean rightChanged = composer.h(haptics)
                    | (viewModelDirty == 32 || (dirtyAll & 0x40) != 0 && composer.h(viewModel));
            Object rememberedRight = composer.H();
            if (rightChanged || rememberedRight == empty) {
                rememberedRight = new HapticViewModelAction(viewModel, haptics, 2);
                composer.b0(rememberedRight);
            }
            U5.a_2 onRightControl = (U5.a_2) rememberedRight;
            composer.p(false);
            r0.B1_2.h(onRightControl, null, controlsEnabled, null, null,
                    C0.i_2.b(-416545257, new PlayerButtonContent(uiState, 0), composer), composer, 196608, 26);
            // Closes the control row, so the 8-high spacer and the next row are children of the
            // outer column again.
            composer.p(true);
            float rowSpacing = 8;
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, rowSpacing), composer);
            // The local row puts 8 between its children through c0.m_2.g(rowSpacing) and centers
            // them vertically like the control row.
            c0.W_2 localRowPolicy = c0.V_2.a(c0.m_2.g(rowSpacing), centerVertically, composer, 54);
            int localRowKeyHash = composer.P;
            u0.e0_2 localRowLocalMap = composer.m();
            G0.q_2 localRowModifier = G0.a_2.d(baseModifier, composer);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            u0.d_2.S(setMeasurePolicy, localRowPolicy, composer);
            u0.d_2.S(setLocalMap, localRowLocalMap, composer);
            if (composer.O || !V5.j.a(composer.H(), localRowKeyHash)) {
                A.m_2.q(localRowKeyHash, composer, localRowKeyHash, setKeyHash);
            }
            u0.d_2.S(setModifier, localRowModifier, composer);
            composer.R(788442462);
            // Unlike the control row, these two actions are keyed on viewModel alone and capture
            // no haptics; they use ViewModelAction indices 1 and 2.
            boolean leftLocalChanged = viewModelDirty == 32 || (dirtyAll & 0x40) != 0 && composer.h(viewModel);
            Object rememberedLeftLocal = composer.H();
            if (leftLocalChanged || rememberedLeftLocal == empty) {
                rememberedLeftLocal = new ViewModelAction(viewModel, 1);
                composer.b0(rememberedLeftLocal);
            }
            U5.a_2 onLeftLocalAction = (U5.a_2) rememberedLeftLocal;
            composer.p(false);
            C0.d_2 leftLocalContent = C0.i_2.b(2001829591, new PlayerButtonContent(uiState, 1), composer);
            // Enabled by uiState.isLocal alone, not by controlsEnabled. Both buttons are still
            // emitted, but disabled, when isLocal is false.
            r0.B1_2.h(onLeftLocalAction, null, uiState.isLocal, null, null, leftLocalContent, composer, 196608, 26);
            composer.R(788468128);
            boolean rightLocalChanged = viewModelDirty == 32 || (dirtyAll & 0x40) != 0 && composer.h(viewModel);
            Object rememberedRightLocal = composer.H();
            if (rightLocalChanged || rememberedRightLocal == empty) {
                rememberedRightLocal = new ViewModelAction(viewModel, 2);
                composer.b0(rememberedRightLocal);
            }
            U5.a_2 onRightLocalAction = (U5.a_2) rememberedRightLocal;
            composer.p(false);
            C0.d_2 rightLocalContent = C0.i_2.b(-2023803264, new PlayerButtonContent(uiState, 2), composer);
            r0.B1_2.h(onRightLocalAction, null, uiState.isLocal, null, null, rightLocalContent, composer, 196608, 26);
            // The first p(true) closes the local row and the second closes the outer column opened
            // at the top.
            composer.p(true);
            composer.p(true);
        }
        // The NowPlayingRestart stores the four arguments and the original changed value under tag
        // 1.
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new NowPlayingRestart(uiState, viewModel, modifier, onShowMessage, changed, 1);
        }
    }

    /**
     * Composes the whole player screen. It resolves the view model, keeps local state, launches
     * effects, shows whichever dialogs are flagged, and hands navigation callbacks, snackbar host,
     * settings button and body content to r0.G1_2.a.
     */
    public static final void PlayerScreen(U5.a_2 onNavigateToStations, U5.a_2 onNavigateToDiscover,
            U5.a_2 onNavigateToLibrary, U5.a_2 onNavigateToStreams, U5.a_2 onNavigateToPlaylists, PlayerViewModel viewModel,
            u0.o_2 composer, int changed) {
        // All five navigation callbacks go through V5.j.f with their own names before anything is
        // composed. viewModel does not, since it may be resolved below.
        V5.j.f("onNavigateToStations", onNavigateToStations);
        V5.j.f("onNavigateToDiscover", onNavigateToDiscover);
        V5.j.f("onNavigateToLibrary", onNavigateToLibrary);
        V5.j.f("onNavigateToStreams", onNavigateToStreams);
        V5.j.f("onNavigateToPlaylists", onNavigateToPlaylists);
        composer.T(-1278573299);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onNavigateToStations) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onNavigateToDiscover) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onNavigateToLibrary) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onNavigateToStreams) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onNavigateToPlaylists) ? 16384 : 8192;
        }
        PlayerViewModel resolvedViewModel;
        // When the caller leaves viewModel's pair (0x30000) at zero, 0x10000 is assumed for it.
        // 74898 = 0x12492, so a skip needs the low marker in all six pairs, bit 0 clear and
        // composer.y() true.
        if ((((0x30000 & changed) == 0 ? dirty | 0x10000 : dirty) & 0x12493) == 74898 && composer.y()) {
            composer.M();
            resolvedViewModel = viewModel;
        } else {
            // The viewModel argument is kept only when bit 0 of changed is set and composer.x() is
            // false, or on the skip path above. Every other pass takes the instance from the store
            // owner.
            composer.O();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.M();
                resolvedViewModel = viewModel;
            } else {
                composer.S(1890788296);
                androidx.lifecycle.b0_2 storeOwner = i2.b_2.a(composer);
                // With no owner from i2.b_2.a the screen cannot continue, so it throws
                // IllegalStateException with this message.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                A5.f_2 factory = O6.a(storeOwner, composer);
                composer.S(1729797275);
                // Creation extras come from the owner's e() when it is an androidx.lifecycle.j;
                // otherwise h2.a_2.b is used. They go to c7.b along with PlayerViewModel.class and
                // the factory.
                H1.e_2 creationExtras = storeOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) storeOwner).e()
                        : h2.a_2.b;
                androidx.lifecycle.V_2 createdViewModel = c7.b(PlayerViewModel.class, storeOwner, factory, creationExtras,
                        composer);
                composer.p(false);
                composer.p(false);
                resolvedViewModel = (PlayerViewModel) createdViewModel;
            }
            composer.q();
            // These holders are read later through getValue(). uiState is read once for each field
            // the effects and the picker need.
            u0.U_2 uiState = u0.d_2.v(resolvedViewModel.uiState, composer);
            u0.L0_2 playlists = u0.d_2.v(resolvedViewModel.playlists, composer);
            u0.U_2 message = u0.d_2.v(resolvedViewModel.message, composer);
            composer.R(1340906133);
            // The snackbar host state has no key, so one instance lasts while its slot does. The
            // four effects and the scaffold's host and body all share it.
            Object rememberedHostState = composer.H();
            u0.O_2 empty = u0.l_2.a;
            if (rememberedHostState == empty) {
                rememberedHostState = new r0.t2_2();
                composer.b0(rememberedHostState);
            }
            r0.t2_2 snackbarHostState = (r0.t2_2) rememberedHostState;
            composer.p(false);
            // The scope from u0.d_2.z is wrapped in a u0.v_2 before being stored and unwrapped
            // through its P field on every pass. It is only created when the slot value equals
            // empty.
            Object rememberedScope = composer.H();
            if (rememberedScope == empty) {
                l6.c_2 createdScope = u0.d_2.z(composer);
                u0.v_2 scopeHolder = new u0.v_2(createdScope);
                composer.b0(scopeHolder);
                rememberedScope = scopeHolder;
            }
            l6.c_2 coroutineScope = ((u0.v_2) rememberedScope).P;
            composer.R(1340909399);
            Object rememberedAddMusic = composer.H();
            // All three dialog flags start as Boolean.FALSE under u0.O_2.U and have no key. They
            // are passed to the dismiss runners, TextLookupAction, AddMusicDialogButton,
            // FloatingButtonContent and PlayerScaffoldContent.
            u0.O_2 equalityPolicy = u0.O_2.U;
            if (rememberedAddMusic == empty) {
                rememberedAddMusic = u0.d_2.L(Boolean.FALSE, equalityPolicy);
                composer.b0(rememberedAddMusic);
            }
            u0.U_2 showAddMusicDialog = (u0.U_2) rememberedAddMusic;
            Object rememberedSettings = g1.M_2.e(composer, false, 1340911351);
            if (rememberedSettings == empty) {
                rememberedSettings = u0.d_2.L(Boolean.FALSE, equalityPolicy);
                composer.b0(rememberedSettings);
            }
            u0.U_2 showSettings = (u0.U_2) rememberedSettings;
            Object rememberedSecondary = g1.M_2.e(composer, false, 1340913399);
            if (rememberedSecondary == empty) {
                rememberedSecondary = u0.d_2.L(Boolean.FALSE, equalityPolicy);
                composer.b0(rememberedSecondary);
            }
            u0.U_2 showSecondaryDialog = (u0.U_2) rememberedSecondary;
            composer.p(false);
            // The indices cross: the first launcher pairs h.a_2(1) with LauncherResultHandler
            // index 0, and the second pairs h.a_2(0) with index 1. Each handler is rebuilt when
            // resolvedViewModel changes.
            h.a_2 firstContract = new h.a_2(1);
            composer.R(1340918579);
            boolean firstCallbackChanged = composer.h(resolvedViewModel);
            Object rememberedFirstCallback = composer.H();
            if (firstCallbackChanged || rememberedFirstCallback == empty) {
                rememberedFirstCallback = new LauncherResultHandler(resolvedViewModel, 0);
                composer.b0(rememberedFirstCallback);
            }
            U5.c_2 firstCallback = (U5.c_2) rememberedFirstCallback;
            composer.p(false);
            e.f_2 firstLauncher = L6_2.a(firstContract, firstCallback, composer, 0);
            h.a_2 secondContract = new h.a_2(0);
            composer.R(1340924511);
            boolean secondCallbackChanged = composer.h(resolvedViewModel);
            Object rememberedSecondCallback = composer.H();
            if (secondCallbackChanged || rememberedSecondCallback == empty) {
                rememberedSecondCallback = new LauncherResultHandler(resolvedViewModel, 1);
                composer.b0(rememberedSecondCallback);
            }
            U5.c_2 secondCallback = (U5.c_2) rememberedSecondCallback;
            composer.p(false);
            e.f_2 secondLauncher = L6_2.a(secondContract, secondCallback, composer, 0);
            // The MessageSnackbarEffect is rebuilt when the message holder or the view model
            // changes. It is passed to u0.d_2.e with currentMessage, which may be null.
            String currentMessage = (String) message.getValue();
            composer.R(1340928093);
            boolean messageEffectChanged = composer.f(message) | composer.h(resolvedViewModel);
            Object rememberedMessageEffect = composer.H();
            if (messageEffectChanged || rememberedMessageEffect == empty) {
                rememberedMessageEffect = new MessageSnackbarEffect(null, snackbarHostState, resolvedViewModel, message);
                composer.b0(rememberedMessageEffect);
            }
            U5.e_2 messageEffect = (U5.e_2) rememberedMessageEffect;
            composer.p(false);
            u0.d_2.e(messageEffect, currentMessage, composer);
            composer.R(1340933210);
            // The add-music dialog is emitted only while its flag is true. Its two buttons each
            // get one launcher and the flag, with indices 0 and 1, and dismissing goes through
            // NostrTaskRunner tag 23.
            if ((Boolean) showAddMusicDialog.getValue()) {
                composer.R(1340934961);
                Object rememberedDismissAddMusic = composer.H();
                if (rememberedDismissAddMusic == empty) {
                    rememberedDismissAddMusic = new NostrTaskRunner(showAddMusicDialog, 23);
                    composer.b0(rememberedDismissAddMusic);
                }
                U5.a_2 onDismissAddMusic = (U5.a_2) rememberedDismissAddMusic;
                composer.p(false);
                r0.B1_2.a(onDismissAddMusic,
                        C0.i_2.b(-1622576416, new AddMusicDialogButton(firstLauncher, showAddMusicDialog, 0), composer),
                        null,
                        C0.i_2.b(1886392990, new AddMusicDialogButton(secondLauncher, showAddMusicDialog, 1), composer),
                        null, ComposableSingletons$PlayerComposablesKt.addMusicDialogTitle,
                        ComposableSingletons$PlayerComposablesKt.addMusicDialogText, null, 0L, 0L, 0L, 0L, 0.0F, null,
                        composer, 1772598, 0, 16276);
            }
            composer.p(false);
            // The init effect is paired with the constant G5.z_2.a, so only a new view model gives
            // u0.d_2.e a different effect object.
            G5.z_2 unit = G5.z_2.a;
            composer.R(1340958562);
            boolean initEffectChanged = composer.h(resolvedViewModel);
            Object rememberedInitEffect = composer.H();
            if (initEffectChanged || rememberedInitEffect == empty) {
                rememberedInitEffect = new PlayerInitEffect(resolvedViewModel, null);
                composer.b0(rememberedInitEffect);
            }
            U5.e_2 initEffect = (U5.e_2) rememberedInitEffect;
            composer.p(false);
            u0.d_2.e(initEffect, unit, composer);
            // This effect and the next two share one form. Each is rebuilt when uiState or the
            // view model changes, and each is paired with one field of the current value:
            // snackbarMessage, alertMessage and saveState.
            String snackbarMessage = ((PlayerUiState) uiState.getValue()).snackbarMessage;
            composer.R(1340961249);
            boolean statusEffectChanged = composer.f(uiState) | composer.h(resolvedViewModel);
            Object rememberedStatusEffect = composer.H();
            if (statusEffectChanged || rememberedStatusEffect == empty) {
                rememberedStatusEffect = new StatusSnackbarEffect(null, snackbarHostState, resolvedViewModel, uiState);
                composer.b0(rememberedStatusEffect);
            }
            U5.e_2 statusEffect = (U5.e_2) rememberedStatusEffect;
            composer.p(false);
            u0.d_2.e(statusEffect, snackbarMessage, composer);
            String alertMessage = ((PlayerUiState) uiState.getValue()).alertMessage;
            composer.R(1340967421);
            boolean alertEffectChanged = composer.f(uiState) | composer.h(resolvedViewModel);
            Object rememberedAlertEffect = composer.H();
            if (alertEffectChanged || rememberedAlertEffect == empty) {
                rememberedAlertEffect = new AlertSnackbarEffect(null, snackbarHostState, resolvedViewModel, uiState);
                composer.b0(rememberedAlertEffect);
            }
            U5.e_2 alertEffect = (U5.e_2) rememberedAlertEffect;
            composer.p(false);
            u0.d_2.e(alertEffect, alertMessage, composer);
            SaveState saveState = ((PlayerUiState) uiState.getValue()).saveState;
            composer.R(1340974305);
            boolean saveEffectChanged = composer.f(uiState) | composer.h(resolvedViewModel);
            Object rememberedSaveEffect = composer.H();
            if (saveEffectChanged || rememberedSaveEffect == empty) {
                rememberedSaveEffect = new SaveStateSnackbarEffect(null, snackbarHostState, resolvedViewModel, uiState);
                composer.b0(rememberedSaveEffect);
            }
            U5.e_2 saveEffect = (U5.e_2) rememberedSaveEffect;
            composer.p(false);
            u0.d_2.e(saveEffect, saveState, composer);
            composer.R(1340987226);
            // The picker appears only while uiState.showPlaylistPicker is true. It receives the
            // current playlists value and newPlaylistName.
            if (((PlayerUiState) uiState.getValue()).showPlaylistPicker) {
                List pickerPlaylists = (List) playlists.getValue();
                String newPlaylistName = ((PlayerUiState) uiState.getValue()).newPlaylistName;
                composer.R(1340992949);
                boolean renameChanged = composer.h(resolvedViewModel);
                Object rememberedRename = composer.H();
                if (renameChanged || rememberedRename == empty) {
                    // These references name their target methods by string and signature. If
                    // updateNewPlaylistName, addToPlaylists or dismissPlaylistPicker on
                    // PlayerViewModel are renamed or change parameters, these strings must change
                    // with them.
                    D1.n_2 renameReference = new D1.n_2(1, resolvedViewModel, PlayerViewModel.class,
                            "updateNewPlaylistName", "updateNewPlaylistName(Ljava/lang/String;)V", 0, 7);
                    composer.b0(renameReference);
                    rememberedRename = renameReference;
                }
                V5.h_2 renameFunction = (V5.h_2) rememberedRename;
                composer.p(false);
                U5.c_2 onNameChange = (U5.c_2) renameFunction;
                composer.R(1340995150);
                boolean addChanged = composer.h(resolvedViewModel);
                Object rememberedAdd = composer.H();
                if (addChanged || rememberedAdd == empty) {
                    D1.n_2 addReference = new D1.n_2(1, resolvedViewModel, PlayerViewModel.class, "addToPlaylists",
                            "addToPlaylists(Ljava/util/List;)V", 0, 6);
                    composer.b0(addReference);
                    rememberedAdd = addReference;
                }
                V5.h_2 addFunction = (V5.h_2) rememberedAdd;
                composer.p(false);
                U5.c_2 onAddToPlaylists = (U5.c_2) addFunction;
                composer.R(1340997040);
                // Unlike the references around it, the create action also captures the uiState
                // holder, so it is rebuilt when that holder changes as well.
                boolean createChanged = composer.h(resolvedViewModel) | composer.f(uiState);
                Object rememberedCreate = composer.H();
                if (createChanged || rememberedCreate == empty) {
                    rememberedCreate = new CallbackAction(resolvedViewModel, 8, uiState);
                    composer.b0(rememberedCreate);
                }
                U5.a_2 onCreatePlaylist = (U5.a_2) rememberedCreate;
                composer.p(false);
                composer.R(1340999733);
                boolean dismissChanged = composer.h(resolvedViewModel);
                Object rememberedDismiss = composer.H();
                if (dismissChanged || rememberedDismiss == empty) {
                    L0.e_2 dismissReference = new L0.e_2(0, resolvedViewModel, PlayerViewModel.class,
                            "dismissPlaylistPicker", "dismissPlaylistPicker()V", 0, 9);
                    composer.b0(dismissReference);
                    rememberedDismiss = dismissReference;
                }
                V5.h_2 dismissFunction = (V5.h_2) rememberedDismiss;
                composer.p(false);
                PlaylistPicker(pickerPlaylists, newPlaylistName, onNameChange, onAddToPlaylists, onCreatePlaylist,
                        (U5.a_2) dismissFunction, composer, 0);
            }
            composer.p(false);
            composer.R(1341001707);
            // The settings dialog closes through NostrTaskRunner tag 24. Its second callback is a
            // TextLookupAction that holds both showSettings and showSecondaryDialog.
            if ((Boolean) showSettings.getValue()) {
                composer.R(1341003791);
                Object rememberedDismissSettings = composer.H();
                if (rememberedDismissSettings == empty) {
                    rememberedDismissSettings = new NostrTaskRunner(showSettings, 24);
                    composer.b0(rememberedDismissSettings);
                }
                U5.a_2 onDismissSettings = (U5.a_2) rememberedDismissSettings;
                Object rememberedOpenSecondary = g1.M_2.e(composer, false, 1341005844);
                if (rememberedOpenSecondary == empty) {
                    // Keyed on nothing; both flag holders are stable for as long as their slots
                    // last.
                    rememberedOpenSecondary = new TextLookupAction(showSettings, showSecondaryDialog, 1);
                    composer.b0(rememberedOpenSecondary);
                }
                U5.a_2 onOpenSecondary = (U5.a_2) rememberedOpenSecondary;
                composer.p(false);
                SettingsDialogKt.SettingsDialog(onDismissSettings, onOpenSecondary, composer, 54, 0);
            }
            composer.p(false);
            composer.R(1341009674);
            // The secondary dialog is emitted only while its flag is true. P7.a gets a
            // NostrTaskRunner with tag 25 on that flag.
            if ((Boolean) showSecondaryDialog.getValue()) {
                composer.R(1341012850);
                Object rememberedDismissSecondary = composer.H();
                if (rememberedDismissSecondary == empty) {
                    rememberedDismissSecondary = new NostrTaskRunner(showSecondaryDialog, 25);
                    composer.b0(rememberedDismissSecondary);
                }
                U5.a_2 onDismissSecondary = (U5.a_2) rememberedDismissSecondary;
                composer.p(false);
                P7.a(onDismissSecondary, null, composer, 6);
            }
            composer.p(false);
            long transparent = N0.t_2.f;
            // The scaffold gets the top-bar singleton, a ScreenRouter over all five navigation
            // callbacks, a host bound to snackbarHostState, a FloatingButtonContent over
            // showSettings and a transparent color. Its body is PlayerScaffoldContent with the
            // view model, scope, onNavigateToStations, uiState, host state and add-music flag.
            r0.G1_2.a(null, ComposableSingletons$PlayerComposablesKt.topBar,
                    C0.i_2.b(-884995438, new ScreenRouter(onNavigateToStations, onNavigateToDiscover, onNavigateToLibrary,
                            onNavigateToStreams, onNavigateToPlaylists, 2), composer),
                    C0.i_2.b(80567379, new SnackbarHostContent(snackbarHostState, 2), composer),
                    C0.i_2.b(1046130196, new FloatingButtonContent(showSettings, 7), composer), 0, transparent, 0L, null,
                    C0.i_2.b(-1627320100, new PlayerScaffoldContent(resolvedViewModel, coroutineScope,
                            onNavigateToStations, uiState, snackbarHostState, showAddMusicDialog), composer),
                    composer, 806907312, 417);
        }
        // The restart stores resolvedViewModel, not the original argument, so a later restart
        // passes the instance resolved on this pass.
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(onNavigateToStations, onNavigateToDiscover, onNavigateToLibrary,
                    onNavigateToStreams, onNavigateToPlaylists, resolvedViewModel, changed);
        }
    }

    /**
     * Builds a playlist dialog. It keeps a create-field flag, a search query and a selection,
     * filters playlists by the query, and passes the full and filtered lists to the body.
     */
    public static final void PlaylistPicker(List playlists, String newPlaylistName, U5.c_2 onNameChange,
            U5.c_2 onAddToPlaylists, U5.a_2 onCreatePlaylist, U5.a_2 onDismiss, u0.o_2 composer, int changed) {
        composer.T(-1637193568);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(playlists) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The six parameters take pairs 0x6 to 0x30000 in order. onDismiss is last, with markers
        // 131072 and 65536.
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(newPlaylistName) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onNameChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onAddToPlaylists) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onCreatePlaylist) ? 16384 : 8192;
        }
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.h(onDismiss) ? 131072 : 65536) : dirty;
        // Same test as in PlayerScreen: 74898 needs the low marker in all six pairs and bit 0
        // clear, plus composer.y() true.
        if ((dirtyAll & 0x12493) == 74898 && composer.y()) {
            composer.M();
        } else {
            composer.R(1077576914);
            Object rememberedCreateField = composer.H();
            u0.O_2 empty = u0.l_2.a;
            // showCreateField starts FALSE, searchQuery starts as "" and selectedPlaylists starts
            // as H5.y_2.P. None of them is keyed, so they do not reset when playlists change.
            u0.O_2 equalityPolicy = u0.O_2.U;
            if (rememberedCreateField == empty) {
                rememberedCreateField = u0.d_2.L(Boolean.FALSE, equalityPolicy);
                composer.b0(rememberedCreateField);
            }
            u0.U_2 showCreateField = (u0.U_2) rememberedCreateField;
            Object rememberedQuery = g1.M_2.e(composer, false, 1077579023);
            if (rememberedQuery == empty) {
                rememberedQuery = u0.d_2.L("", equalityPolicy);
                composer.b0(rememberedQuery);
            }
            u0.U_2 searchQuery = (u0.U_2) rememberedQuery;
            Object rememberedSelection = g1.M_2.e(composer, false, 1077580794);
            if (rememberedSelection == empty) {
                rememberedSelection = u0.d_2.L(H5.y_2.P, equalityPolicy);
                composer.b0(rememberedSelection);
            }
            u0.U_2 selectedPlaylists = (u0.U_2) rememberedSelection;
            composer.p(false);
            String query = (String) searchQuery.getValue();
            composer.R(1077583248);
            // composer.f(playlists) always runs first, and the query check is joined with a
            // non-short-circuit |, so both checks run on every pass.
            boolean playlistsChanged = composer.f(playlists);
            boolean filterChanged = composer.f(query) | playlistsChanged;
            Object rememberedFiltered = composer.H();
            // Filters playlists by name (case-insensitive) when a search query is entered.
            if (filterChanged || rememberedFiltered == empty) {
                // When d6.m_2.C is true for the query, the incoming list object itself is used.
                // Otherwise a new list keeps, in their original order, the entries that d6.m_2.r
                // accepts; an empty playlists list yields an empty result.
                if (d6.m_2.C((String) searchQuery.getValue())) {
                    rememberedFiltered = playlists;
                } else {
                    ArrayList matches = new ArrayList<>();
                    Iterator iterator = playlists.iterator();
                    while (iterator.hasNext()) {
                        Object playlist = iterator.next();
                        // Each element is cast to PlaylistEntity, so a list holding any other type
                        // throws ClassCastException here.
                        if (d6.m_2.r(((PlaylistEntity) playlist).getName(), (String) searchQuery.getValue(), true)) {
                            matches.add(playlist);
                        }
                    }
                    rememberedFiltered = matches;
                }
                composer.b0(rememberedFiltered);
            }
            List filteredPlaylists = (List) rememberedFiltered;
            composer.p(false);
            // dirtyAll >> 15 & 0xe moves onDismiss's pair (0x30000) into the dialog's first pair;
            // for example, 131072 becomes 4. The confirm slot gets PlaylistMenuContent with
            // onAddToPlaylists and the selection, and the dismiss slot gets
            // ComposableContentLambda tag 3.
            r0.B1_2.a(onDismiss,
                    C0.i_2.b(-2124521128, new PlaylistMenuContent(onAddToPlaylists, selectedPlaylists, 1), composer), null,
                    C0.i_2.b(-1786233578, new ComposableContentLambda(3, onDismiss), composer),
                    ComposableSingletons$PlayerComposablesKt.playlistDialogIcon,
                    ComposableSingletons$PlayerComposablesKt.playlistDialogTitle,
                    C0.i_2.b(-1278802253, new PlaylistPickerContent(playlists, filteredPlaylists, newPlaylistName,
                            onNameChange, onCreatePlaylist, searchQuery, selectedPlaylists, showCreateField), composer),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, composer, dirtyAll >> 15 & 0xe | 0x1b6c30, 0, 16260);
        }
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            // ScreenRestart is built here from the picker's six arguments and changed, a different
            // argument list from the one PlayerScreen uses.
            scope.d = new ScreenRestart(playlists, newPlaylistName, onNameChange, onAddToPlaylists, onCreatePlaylist,
                    onDismiss, changed);
        }
    }

    /**
     * Builds a button 80 in size whose colors follow saveState first and enabled second. Every tap
     * goes to one SaveButtonClick holding both callbacks.
     */
    public static final void SaveButton(boolean enabled, SaveState saveState, U5.a_2 onSave, U5.a_2 onUnavailable,
            u0.o_2 composer, int changed) {
        composer.T(-720083763);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(saveState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onSave) ? 256 : 128;
        }
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.h(onUnavailable) ? 2048 : 1024) : dirty;
        if ((dirtyAll & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            u0.O_2 empty = u0.l_2.a;
            boolean animationsEnabled = (Boolean) composer.k(Theme.LocalAnimationsEnabled);
            SaveState saving = SaveState.SAVING;
            // SAVING makes the button inactive even when enabled is true, so a save in progress is
            // dimmed.
            boolean isActive = enabled && saveState != saving;
            SaveState error = SaveState.ERROR;
            SaveState success = SaveState.SUCCESS;
            long containerColor;
            // SAVING, SUCCESS and ERROR each decide the color before enabled is looked at. For
            // example, enabled=false with SUCCESS still gets the fixed success color; only with
            // none of the three does enabled choose accent over the scheme's r.
            if (saveState == saving) {
                composer.R(1660329813);
                containerColor = ((r0.b0_2) composer.k(r0.d0_2.a)).f;
                composer.p(false);
            } else if (saveState == success) {
                composer.R(1660331997);
                composer.p(false);
                containerColor = N0.K_2.d(4279286145L);
            } else if (saveState == error) {
                composer.R(1660335185);
                containerColor = ((r0.b0_2) composer.k(r0.d0_2.a)).w;
                composer.p(false);
            } else if (enabled) {
                composer.R(1660336630);
                containerColor = ((AppColors) composer.k(ThemeProvider.LocalAppColors)).accent;
                composer.p(false);
            } else {
                composer.R(1660338330);
                containerColor = ((r0.b0_2) composer.k(r0.d0_2.a)).r;
                composer.p(false);
            }
            long contentColor;
            // Content color follows the same order. SUCCESS and the plain enabled case both use
            // N0.t_2.c.
            if (saveState == saving) {
                composer.R(1660342647);
                contentColor = ((r0.b0_2) composer.k(r0.d0_2.a)).g;
                composer.p(false);
            } else if (saveState == success) {
                composer.R(1660345073);
                composer.p(false);
                contentColor = N0.t_2.c;
            } else if (saveState == error) {
                composer.R(1660347891);
                contentColor = ((r0.b0_2) composer.k(r0.d0_2.a)).x;
                composer.p(false);
            } else if (enabled) {
                composer.R(1660348945);
                composer.p(false);
                contentColor = N0.t_2.c;
            } else {
                composer.R(1660350492);
                contentColor = ((r0.b0_2) composer.k(r0.d0_2.a)).s;
                composer.p(false);
            }
            G0.q_2 sizeModifier = androidx.compose.foundation.layout.c_2.j(G0.n_2.a, 80);
            float cornerRadius = 20;
            G0.q_2 clippedModifier = app.coroutines.V4.a(sizeModifier, i0.e_2.a(cornerRadius));
            i0.d_2 shape = i0.e_2.a(cornerRadius);
            // Inactive buttons are drawn at half opacity.
            r0.G0_2 colors = r0.B1_2.o(!isActive ? N0.t_2.b(containerColor, 0.5F) : containerColor,
                    isActive ? contentColor : N0.t_2.b(contentColor, 0.5F), composer, 12);
            composer.R(1660359884);
            // Each pair is compared with its own high marker (4, 32, 256, 2048) and joined with |.
            // If any of enabled, saveState, onSave or onUnavailable reports a change, the click
            // object is rebuilt.
            boolean clickChanged = (dirtyAll & 0x70) == 32 | (dirtyAll & 0xe) == 4 | (dirtyAll & 0x380) == 256
                    | (dirtyAll & 0x1c00) == 2048;
            Object rememberedClick = composer.H();
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = new SaveButtonClick(enabled, saveState, onSave, onUnavailable);
                composer.b0(rememberedClick);
            }
            U5.a_2 onClick = (U5.a_2) rememberedClick;
            composer.p(false);
            // The third argument is the literal true, where the play button passes
            // controlsEnabled. Taps therefore reach SaveButtonClick in every state, and only the
            // halved colors show that the button is inactive.
            r0.B1_2.f(onClick, clippedModifier, true, shape, colors, null,
                    C0.i_2.b(-420693011, new SaveButtonContent(saveState, animationsEnabled, contentColor), composer),
                    composer, 1573248, 32);
        }
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new SaveButtonRestart(enabled, saveState, onSave, onUnavailable, changed);
        }
    }

    /**
     * Builds a full-width card with transparent colors and Dimens.cardCornerRadius corners. The
     * content is StationCardContent with the app colors, bufferState, isPlaying and station.
     */
    public static final void StationCard(Station station, PlayerState bufferState, boolean isPlaying, u0.o_2 composer,
            int changed) {
        composer.T(1618372754);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(station) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(bufferState) ? 32 : 16;
        }
        // The three pairs are station (composer.f), bufferState (composer.f) and isPlaying
        // (composer.g). The 0x93 == 146 test matches showEmptyState.
        if ((((changed & 0x180) == 0 ? dirty | (composer.g(isPlaying) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.y()) {
            composer.M();
        } else {
            AppColors appColors = (AppColors) composer.k(ThemeProvider.LocalAppColors);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            r0.H_2 cardColors = r0.B1_2.l(N0.t_2.f, composer, 6);
            r0.B1_2.c(fillWidth, i0.e_2.a(Dimens.cardCornerRadius), cardColors, null, null,
                    C0.i_2.b(-2064578592, new StationCardContent(appColors, bufferState, isPlaying, station), composer),
                    composer, 196614, 24);
        }
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new StationCardRestart(station, bufferState, isPlaying, changed);
        }
    }

    /**
     * Draws layered sine waves sized to the measured area. The wave list is rebuilt only when the
     * stored size or the colors change, and drawing goes through a WaveformDrawer over that list.
     */
    public static final void drawWaveform(G0.q_2 modifier, u0.o_2 composer, int changed) {
        composer.T(-1635168703);
        // A single pair with mask 3. The body is skipped when the result is 2 and composer.y() is
        // true.
        if ((((changed & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | changed : changed) & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            // Three palette entries: accent first, then the two fixed wave colors. Every layer's
            // gradient uses all three.
            N0.t_2[] palette = new N0.t_2[3];
            u0.M0_2 localAppColors = ThemeProvider.LocalAppColors;
            long accent = ((AppColors) composer.k(localAppColors)).accent;
            palette[0] = new N0.t_2(accent);
            long secondaryWave = ColorPalette.waveSecondary;
            palette[1] = new N0.t_2(secondaryWave);
            long tertiaryWave = ColorPalette.waveTertiary;
            palette[2] = new N0.t_2(tertiaryWave);
            Iterable colors = H5.o_2.f(palette);
            long lineColor = ((AppColors) composer.k(localAppColors)).accent;
            composer.R(1373941897);
            Object rememberedSize = composer.H();
            u0.O_2 empty = u0.l_2.a;
            if (rememberedSize == empty) {
                // The size starts as A1.j(0L), so width and height both read 0 until
                // SizeChangedCallback stores a real size.
                rememberedSize = u0.d_2.L(new A1.j(0L), u0.O_2.U);
                composer.b0(rememberedSize);
            }
            u0.U_2 canvasSize = (u0.U_2) rememberedSize;
            composer.p(false);
            long packedSize = ((A1.j) canvasSize.getValue()).a;
            composer.R(1373945640);
            // Rebuilding is keyed on the packed size and the colors. A change in accent alone also
            // rebuilds the waves, because it changes palette[0].
            boolean wavesChanged = composer.e(packedSize) | composer.f(colors);
            Object rememberedWaves = composer.H();
            if (wavesChanged || rememberedWaves == empty) {
                // Width and height are packed into the high and low 32 bits.
                float width = (int) (((A1.j) canvasSize.getValue()).a >> 32);
                float height = (int) (((A1.j) canvasSize.getValue()).a & 0xffffffffL);
                // A zero or negative width or height, as with the initial 0L size, gives H5.w_2.P
                // instead of built waves.
                if (!(width <= 0.0F) && !(height <= 0.0F)) {
                    a6.b_2 layers = new a6.d_2(0, 2, 1);
                    ArrayList builtWaves = new ArrayList<>(H5.p_2.j(layers, 10));
                    Iterator iterator = layers.iterator();
                    while (((a6.c_2) iterator).R) {
                        float layer = ((H5.B_2) iterator).a();
                        // scale ties amplitude and stroke to width, with 400 giving scale 1. For
                        // width 800 and layer 1: scale 2, amplitude (30 - 8) * 2 = 44, frequency
                        // 0.01 and phase 0.5.
                        float scale = width / 400.0F;
                        float amplitude = (30.0F - 8.0F * layer) * scale;
                        float frequency = 0.002F * layer + 0.008F;
                        float phase = layer * 0.5F;
                        N0.i_2 path = N0.K_2.h();
                        float centerY = height / 2;
                        double phaseRadians = phase;
                        float startY = (float) Math.sin(phaseRadians) * amplitude + centerY;
                        path.a.moveTo(0.0F, startY);
                        // Points are 4 apart from x = 0 up to and including width, so width 800
                        // adds 201 points after the moveTo at the same start.
                        for (float x = 0.0F; x <= width; x += 4.0F) {
                            // The angle is x * frequency * 2π + phase, so frequency counts cycles
                            // per unit of x; 0.01 gives one full wave per 100.
                            path.d(x, (float) Math.sin(x * frequency * 3.141592653589793 * 2 + phaseRadians) * amplitude
                                    + centerY);
                        }
                        ArrayList layerColors = new ArrayList<>(H5.p_2.j(colors, 10));
                        for (N0.t_2 color : (Iterable<N0.t_2>) colors) {
                            // Alpha falls 0.15 per layer from 0.6: layer 0 gives 0.6 and layer 2
                            // gives 0.3.
                            long fadedColor = N0.t_2.b(color.a, 0.6F - 0.15F * layer);
                            layerColors.add(new N0.t_2(fadedColor));
                        }
                        N0.C_2 brush = b4.g_2.A(layerColors, width, 8);
                        // The stored width is (3 - phase) * scale, which is (3 - 0.5 * layer) *
                        // scale. Layer 1 at scale 2 gives 5.
                        builtWaves.add(new G5.o_2(path, brush, Float.valueOf((3.0F - phase) * scale)));
                    }
                    rememberedWaves = builtWaves;
                } else {
                    rememberedWaves = H5.w_2.P;
                }
                composer.b0(rememberedWaves);
            }
            List waves = (List) rememberedWaves;
            // The size callback is created once around canvasSize and attached to the caller's
            // modifier through a_2.e, so any new size it stores changes packedSize on the next
            // pass.
            Object rememberedSizeCallback = g1.M_2.e(composer, false, 1373982202);
            if (rememberedSizeCallback == empty) {
                rememberedSizeCallback = new SizeChangedCallback(canvasSize, 14);
                composer.b0(rememberedSizeCallback);
            }
            U5.c_2 onSizeChanged = (U5.c_2) rememberedSizeCallback;
            composer.p(false);
            G0.q_2 measuredModifier = androidx.compose.ui.layout.a_2.e(modifier, onSizeChanged);
            composer.R(1373983879);
            // The drawer is rebuilt when the waves list or lineColor changes; lineColor reads
            // accent again, the same value as palette[0].
            boolean drawChanged = composer.h(waves) | composer.e(lineColor);
            Object rememberedDraw = composer.H();
            if (drawChanged || rememberedDraw == empty) {
                rememberedDraw = new WaveformDrawer(waves, lineColor);
                composer.b0(rememberedDraw);
            }
            U5.c_2 onDraw = (U5.c_2) rememberedDraw;
            composer.p(false);
            // The measured modifier and the drawer go to U5_2.a, so the size that feeds the waves
            // comes from this same element.
            U5_2.a(measuredModifier, onDraw, composer, 0);
        }
        // The WaveformRestart stores tag 1, the original changed value and the modifier.
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new WaveformRestart(changed, 1, modifier);
        }
    }
}
