/*
 * Writes a fixed value, chosen by kind, into a single captured MutableState. Kinds 0–2, 5, 7 and
 * 13 write false; 4, 6, 10 and the default write true; 8, 9 and 14 write null. Kind 3 flips a
 * Boolean, and kinds 11 and 12 pass true or false to SavedSongId.setState instead of writing
 * directly.
 */
package app.playlist.ui2;

import kotlinbase.Unit;

import functions.Action;

import songs.SavedSongId;

import composition.MutableState;

public final class StateToggleAction implements Action {
    // Selects which state change runs.
    public final int kind;
    public final MutableState state;

    public StateToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // functions.Action
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.state.setValue(false);
                return unit;
            case 1:
                this.state.setValue(false);
                return unit;
            case 2:
                this.state.setValue(false);
                return unit;
            case 3:
                MutableState mutableState = this.state;
                // Requires the state to hold a non-null Boolean: any other type fails the cast,
                // and null fails on booleanValue(). For example, false becomes true.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 4:
                this.state.setValue(true);
                return unit;
            case 5:
                this.state.setValue(false);
                return unit;
            case 6:
                this.state.setValue(true);
                return unit;
            case 7:
                this.state.setValue(false);
                return unit;
            case 8:
                // Writes null, so kinds 8, 9 and 14 only suit states that accept null.
                this.state.setValue(null);
                return unit;
            case 9:
                this.state.setValue(null);
                return unit;
            case 10:
                this.state.setValue(true);
                return unit;
            case 11:
                SavedSongId.setState(this.state, true);
                return unit;
            case 12:
                SavedSongId.setState(this.state, false);
                return unit;
            case 13:
                this.state.setValue(false);
                return unit;
            case 14:
                this.state.setValue(null);
                return unit;
            // Kind 15 and any out-of-range value set true.
            default:
                this.state.setValue(true);
                return unit;
        }
    }
}
