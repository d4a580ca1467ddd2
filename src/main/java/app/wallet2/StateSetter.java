/*
 * Acts as a zero-argument callback that writes to one MutableLongState. The index fixes which
 * write happens: set TRUE, set FALSE, clear to null, or flip the current Boolean. Index 20 instead
 * reads the state as a PlayerState and returns a Float without writing anything. Every other case
 * returns Unit.INSTANCE, so instances fit wherever an Action callback is expected.
 */
package app.wallet2;

import functions.Action;

import core.Unit;

import app.playback.PlayerState;

import runtime.MutableLongState;

// Sets, clears or toggles a state value; the index picks the action.
public final class StateSetter implements Action {

    /**
     * Supplied by the caller. This class only reads and writes its value.
     */
    public final MutableLongState state;
    /**
     * Any index above 28, and any negative index, falls to the default branch, which sets FALSE.
     */
    public final int index;

    public StateSetter(MutableLongState mutableLongState, int i) {
        this.index = i;
        this.state = mutableLongState;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Toggles the value. The current value must be a Boolean, otherwise the cast or
                // unboxing throws. Cases 2 and 4 toggle the same way.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 5:
                // Clears the value to null. Cases 6, 8, 11, 12 and 19 do the same.
                state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                // Maps the player state to a fraction.
                int ordinal = ((PlayerState) state.getValue()).ordinal();
                // Ordinal 1 gives 0.3, 2 gives 0.5 and 3 gives 1.0. Ordinal 0, or anything above
                // 3, gives 0.0. The result is returned, not stored.
                return Float.valueOf(ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? 0.0f : 1.0f : 0.5f : 0.3f);
            case 21:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
