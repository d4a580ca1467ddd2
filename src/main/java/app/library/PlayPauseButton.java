/*
 * Composable content for the play/pause control. It turns the playing flag and the player's ended
 * state into an integer icon key. It remembers a transition spec keyed on onPlayPause. It then
 * passes both, with the shared icon content lambda, to AnimatedSwitch, which animates between
 * icons when the key changes.
 */
package app.library;

import core.Unit;

import functions.ColumnContent;
import functions.FlowCollector;

import runtime.Composer;
import runtime.ComposerDefaults;

import transitions.TransitionLambda;

import widgets.AnimatedSwitch;

/** Animated icon of the play/pause button: 0 while playing, 1 when playback
 has ended, 2 otherwise. */
public final class PlayPauseButton implements ColumnContent {
    public final boolean isPlaying;
    public final PlayerUiState playerState;
    public final boolean onPlayPause;

    public PlayPauseButton(boolean isPlaying, PlayerUiState state, boolean onPlayPause) {
        this.isPlaying = isPlaying;
        this.playerState = state;
        this.onPlayPause = onPlayPause;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Integer icon;
        Composer composer = (Composer) composerArg;
        // When the low two bits of the change flags are 2 and the composer reports it can skip,
        // the whole body is skipped and the previous output is kept.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.isPlaying) {
            icon = 0;
        } else {
            icon = this.playerState.ended ? 1 : 2;
        }
        // This group only wraps the remember step; it must be closed by the endGroup below before
        // AnimatedSwitch is called.
        composer.startGroup(-1956035498);
        boolean pauseVal = this.onPlayPause;
        boolean dirty = composer.changedBoolean(pauseVal);
        Object rememberedValue = composer.rememberedValue();
        // The TransitionLambda is rebuilt only when onPlayPause differs from the last composition
        // or nothing has been remembered yet. Otherwise the same instance is reused across
        // recompositions.
        if (dirty || rememberedValue == ComposerDefaults.EMPTY) {
            rememberedValue = new TransitionLambda(24, pauseVal);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endGroup(false);
        AnimatedSwitch.show(icon, null, (FlowCollector) rememberedValue, null, "playPause", null,
                PlayerControlLambdas.playPauseIconContent, composer, 1597440);
        return Unit.INSTANCE;
    }
}
