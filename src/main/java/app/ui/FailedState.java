/*
 * Represents a failed payment as a value object carrying only a reason string, with equality, hash
 * and text form all derived from that single field.
 */
package app.ui;

import app.callback.TextJoiner;

public final class FailedState implements PaymentState {

    public final String reason;

    public FailedState(String str) {
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState)){
            return false;
        }
        FailedState failedState = (FailedState) obj;
        // Two instances are equal only when their reasons match according to V5.j.a; the class
        // check above rejects every other PaymentState.
        if (!V5.j.a(this.reason, failedState.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // Builds text such as Failed(reason=timeout) for the reason "timeout".
        return TextJoiner.appendAndBuild(new StringBuilder("Failed(reason="),
                this.reason,
                ")"
        );
    }
}
