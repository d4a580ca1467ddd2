/*
 * Snapshots five values from an Args into final typed fields by casting each one; a null value
 * passes through its cast unchanged.
 */
package app.coroutines;

import app.args.Args;

public final class ControlState {
    public final Long amount;
    public final Mode mode;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean focused;

    public ControlState(Args args) {
        this.amount = (Long) args.amount;
        this.mode = (Mode) args.mode;
        this.enabled = (Boolean) args.enabled;
        this.visible = (Boolean) args.visible;
        this.focused = (Boolean) args.focused;
    }
}
