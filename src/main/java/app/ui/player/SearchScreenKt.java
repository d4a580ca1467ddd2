/*
 * Composes PlayerBarContent inside an AnimatedVisibility that shows only while the collected title
 * is non-empty and differs from a remembered title string. It resolves a PlayerViewModel2 and
 * collects six of its flows as state. From either the track-info pair or the stream metadata it
 * derives a primary and a secondary text line. It then picks fade-only or slide-plus-fade
 * transitions from a boolean composition local. The composer's start and end group calls must stay
 * paired and in this order.
 */
package app.ui.player;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.callback.TextJoiner;
import app.coroutines.ViewModelLookup;
import app.coroutines.ViewModelStoreHelper;
import app.download.ButtonStyles;
import app.download.Theme;
import app.download.ThemeProviderKt;
import app.library.PlayerBarContent;
import app.library.PlayerViewModel2;
import app.library.save.StreamMetadata;
import app.playback.PlayerState;
import checks.Checks;
import composition.LambdaFactory;
import defaults.DefaultExtras;
import extras.ViewModelExtras;
import factories.InjectingViewModelFactory;
import functions.Action;
import lambdas.OffsetFunction;
import motion.AnimationSpecs;
import motion.EasingCurve;
import motion.SpecHolder;
import motion.TimedSpec;
import owners.LocalOwners;
import runtime.ComposeHost;
import runtime.EqualityPolicy;
import runtime.ReadableState;
import runtime.RestartScope;
import runtime.Slots;
import runtime.StateHolder;
import runtime.States;
import transitions.Effects;
import transitions.EnterEffect;
import transitions.ExitEffect;
import transitions.SlideOffset;
import transitions.SlideSettings;
import transitions.TransitionSettings;
import tuples.ValuePair;
import updates.SearchScreenUpdate;

public abstract class SearchScreenKt {
    public static final void SearchScreen(Action function1, PlayerViewModel2 playerViewModel2, ComposeHost composer, int i) {
        Checks.checkNotNullParameter("onNavigateToPlayer", function1);
        composer.startRestartGroup(1974055652);
        int i2;
        // If the caller left the bits under mask 6 clear, the composer compares function1 with its
        // previous value. It records 4 when function1 changed and 2 when it did not.
        if ((i & 6) == 0) {
            i2 = (composer.changed(function1) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        PlayerViewModel2 playerViewModel22;
        // the view model argument is never compared, it only counts as changed
        if ((((i & 48) == 0 ? i2 | 16 : i2) & 19) == 18 && composer.getSkipping()) {
            // The body is skipped only when mask 19 reads 18. With i = 0 and an unchanged
            // function1, i2 is 2, and or-ing in 16 gives 18, so the body is skipped if the
            // composer is skipping. A changed function1 gives 20 & 19 = 16, so the body runs.
            composer.skipToGroupEnd();
            playerViewModel22 = playerViewModel2;
        } else {
            composer.startDefaults();
            // When bit 1 of i is set and the defaults are still valid, the argument is kept.
            // Otherwise it is replaced by an instance looked up from the current
            // ViewModelStoreOwner.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                playerViewModel22 = playerViewModel2;
            } else {
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = LocalOwners.current(composer);
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                InjectingViewModelFactory viewModelFactory = ViewModelStoreHelper.provideStore(viewModelStoreOwner, composer);
                composer.startReplaceableGroup(1729797275);
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // creation extras; any other owner gets DefaultExtras.EMPTY.
                ViewModelExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : DefaultExtras.EMPTY;
                ViewModel viewModel = ViewModelLookup.get(PlayerViewModel2.class, viewModelStoreOwner, viewModelFactory, extras, composer);
                composer.endDefaultsGroup(false);
                composer.endDefaultsGroup(false);
                playerViewModel22 = (PlayerViewModel2) viewModel;
            }
            composer.endReplaceableGroup();
            Theme theme = (Theme) composer.consume(ThemeProviderKt.localColors);
            boolean zBooleanValue = (Boolean) composer.consume(ButtonStyles.contentLocal);
            StateHolder stateCollectAsState = States.collectAsState(playerViewModel22.titleFlow, composer);
            StateHolder stateCollectAsState2 = States.collectAsState(playerViewModel22.trackFlow, composer);
            StateHolder stateCollectAsState3 = States.collectAsState(playerViewModel22.stateFlow, composer);
            StateHolder stateCollectAsState4 = States.collectAsState(playerViewModel22.trackModeFlow, composer);
            ReadableState stateCollectAsState5 = States.collectAsState(playerViewModel22.metadataFlow, composer);
            ReadableState stateCollectAsState6 = States.collectAsState(playerViewModel22.trackInfoFlow, composer);
            boolean isError = (PlayerState) stateCollectAsState3.getValue() == PlayerState.ERROR;
            boolean isBuffering = (PlayerState) stateCollectAsState3.getValue() == PlayerState.BUFFERING || (PlayerState) stateCollectAsState3.getValue() == PlayerState.INITIALIZING;
            composer.startReplaceGroup(1537888829);
            // This state starts as null, uses structural equality and is created once for this
            // slot. While it equals the current title, the bar stays hidden.
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Slots.EMPTY) {
                objRememberedValue = States.mutableStateOf(null, EqualityPolicy.STRUCTURAL);
                composer.updateRememberedValue(objRememberedValue);
            }
            StateHolder mutableState = (StateHolder) objRememberedValue;
            composer.endDefaultsGroup(false);
            String str4 = (String) stateCollectAsState.getValue();
            // A stale remembered title is cleared: if the remembered value is A and the title is
            // now B, it resets to null, so B can show again.
            if ((String) mutableState.getValue() != null && !Checks.areEqual((String) mutableState.getValue(), str4)) {
                mutableState.setValue(null);
            }
            // length() is called on the title, so titleFlow is expected to hold a non-null string.
            // An empty title keeps the bar hidden.
            boolean zBooleanValue2 = ((String) stateCollectAsState.getValue()).length() > 0 && !Checks.areEqual((String) mutableState.getValue(), str4);
            boolean zBooleanValue3 = (Boolean) stateCollectAsState4.getValue();
            String str2 = "";
            String str;
            // In track mode, the primary line is the pair's first element when it is non-empty,
            // otherwise the title. The secondary line is the pair's second element, or empty. For
            // example, a pair of an empty string and X gives the title over X.
            if (zBooleanValue3) {
                ValuePair pair = (ValuePair) stateCollectAsState6.getValue();
                if (pair != null) {
                    str = (String) pair.first;
                    if (str != null) {
                        if (str.length() <= 0) {
                            str = null;
                        }
                        if (str == null) {
                            str = (String) stateCollectAsState.getValue();
                        }
                    } else {
                        str = (String) stateCollectAsState.getValue();
                    }
                } else {
                    str = (String) stateCollectAsState.getValue();
                }
                ValuePair pair2 = (ValuePair) stateCollectAsState6.getValue();
                String str3;
                if (pair2 != null) {
                    str3 = (String) pair2.second;
                } else {
                    str3 = null;
                }
                if (str3 != null) {
                    str2 = str3;
                }
            } else {
                // Outside track mode, a non-empty displayTitle becomes the primary line. Otherwise
                // the title is used and the secondary line stays empty.
                StreamMetadata streamMetadata = (StreamMetadata) stateCollectAsState5.getValue();
                if (streamMetadata == null || (str = streamMetadata.displayTitle()) == null || str.length() <= 0) {
                    str = null;
                }
                if (str != null) {
                    String artist;
                    if (streamMetadata != null) {
                        artist = streamMetadata.artist;
                        // An empty artist falls back to the metadata title.
                        if (artist.length() == 0) {
                            artist = streamMetadata.title;
                        }
                    } else {
                        artist = null;
                    }
                    if (artist == null) {
                        artist = "";
                    }
                    // Artist Band with title Radio One gives Band · Radio One. With no artist
                    // left, the secondary line is just the title.
                    str2 = artist.length() > 0 ? TextJoiner.join(artist, " \u00b7 ", (String) stateCollectAsState.getValue()) : (String) stateCollectAsState.getValue();
                } else {
                    str = (String) stateCollectAsState.getValue();
                }
            }
            EnterEffect enterEffect;
            // When the contentLocal flag is true, both directions use a 140 fade with no easing.
            // Otherwise entering slides over 340 and fades over 220, and exiting fades over 140
            // while sliding over 220, each with the shared enter or exit easing.
            if (zBooleanValue) {
                enterEffect = Effects.fadeIn(AnimationSpecs.tween(140, 0, null, 6), 2);
            } else {
                EasingCurve enterEasing = ButtonStyles.enterEasing;
                TimedSpec slideSpec = AnimationSpecs.tween(340, 0, enterEasing, 2);
                OffsetFunction offsetFunction = new OffsetFunction(4);
                SlideOffset slideOffset = new SlideOffset(offsetFunction, 10);
                SpecHolder defaultSpec = Effects.defaultSpec;
                enterEffect = new EnterEffect(new TransitionSettings(null, new SlideSettings(slideOffset, slideSpec), null, null, false, null, 61))
                        .plus(Effects.fadeIn(AnimationSpecs.tween(220, 0, enterEasing, 2), 2));
            }
            ExitEffect exitEffect;
            if (zBooleanValue) {
                exitEffect = Effects.fadeOut(AnimationSpecs.tween(140, 0, null, 6), 2);
            } else {
                EasingCurve exitEasing = ButtonStyles.exitEasing;
                ExitEffect fadeOut = Effects.fadeOut(AnimationSpecs.tween(140, 0, exitEasing, 2), 2);
                TimedSpec slideSpec = AnimationSpecs.tween(220, 0, exitEasing, 2);
                OffsetFunction offsetFunction = new OffsetFunction(4);
                SlideOffset slideOffset = new SlideOffset(offsetFunction, 11);
                exitEffect = fadeOut.plus(new ExitEffect(new TransitionSettings(null, new SlideSettings(slideOffset, slideSpec), null, null, false, null, 61)));
            }
            AnimatedVisibilityKt.AnimatedVisibility(zBooleanValue2, null, enterEffect, exitEffect, null,
                    LambdaFactory.composableLambda(1865430972, new PlayerBarContent(str4, theme, function1, mutableState, stateCollectAsState3, playerViewModel22, str, isBuffering, isError, stateCollectAsState2, stateCollectAsState4, str2, stateCollectAsState), composer), composer,
                    196608);
        }
        // When a scope is returned, its block re-invokes through SearchScreenUpdate with
        // function1, the resolved view model and the same flags.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SearchScreenUpdate(function1, playerViewModel22, i, 2);
        }
    }
}
