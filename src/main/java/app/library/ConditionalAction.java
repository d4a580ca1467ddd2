/*
 * Chooses between two actions each time it runs. The enabled action runs only when the enabled
 * flag is set and the save state is not SAVING. In every other case the default action runs, so
 * while a save is in progress the default action always wins.
 */
package app.library;

import app.playback.SaveState;

import core.Unit;

import functions.Action;

public final class ConditionalAction implements Action {
    public final Action onDefault;
    public final Action onEnabled;
    public final boolean enabled;
    public final SaveState state;

    public ConditionalAction(boolean enabled, SaveState state, Action onEnabled, Action onDefault) {
        this.enabled = enabled;
        this.state = state;
        this.onEnabled = onEnabled;
        this.onDefault = onDefault;
    }

    @Override
    public final Object run() {
        (!this.enabled || this.state == SaveState.SAVING ? this.onDefault : this.onEnabled).run();
        // The action's own return value is dropped, and the caller always receives Unit.
        return Unit.INSTANCE;
    }
}
