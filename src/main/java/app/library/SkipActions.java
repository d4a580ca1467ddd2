/*
 * Handles the transport buttons. Every mode first performs haptic feedback 0. Mode 0 then calls
 * previous(), mode 1 toggles playback on the manager, and any other mode calls next(). The haptic
 * is cast to ViewHapticFeedback, so any other HapticFeedback implementation fails with
 * ClassCastException.
 */
package app.library;

import core.Unit;

import functions.Action;

import haptics.HapticFeedback;
import haptics.ViewHapticFeedback;

import reflect.MethodReference;

public final class SkipActions implements Action {
    public final int mode;
    public final PlayerViewModel playerViewModel;
    public final HapticFeedback haptic;

    public SkipActions(PlayerViewModel playerViewModel, HapticFeedback haptic, int mode) {
        this.mode = mode;
        this.playerViewModel = playerViewModel;
        this.haptic = haptic;
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            case 0:
                // A new method reference to previous() is created on each call and invoked after
                // the haptic feedback.
                MethodReference previous = new MethodReference(0, this.playerViewModel, PlayerViewModel.class, "previous", "previous()V", 0, 7);
                ((ViewHapticFeedback) this.haptic).perform(0);
                previous.invoke();
                break;
            case 1:
                PlayerViewModel playerViewModel = this.playerViewModel;
                ((ViewHapticFeedback) this.haptic).perform(0);
                // Mode 1 calls the playback manager directly rather than going through a method
                // reference.
                playerViewModel.playbackManager.togglePlayback();
                break;
            default:
                MethodReference next = new MethodReference(0, this.playerViewModel, PlayerViewModel.class, "next", "next()V", 0, 8);
                ((ViewHapticFeedback) this.haptic).perform(0);
                next.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
