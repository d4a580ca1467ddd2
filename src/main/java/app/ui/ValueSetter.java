/*
 * Action that writes its fixed string into a held state each time it is invoked.
 */
package app.ui;

public final class ValueSetter implements U5.a_2 {
    public final int kind;
    public final String value;
    public final u0.U_2 state;

    public ValueSetter(String value, u0.U_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object a() {
        // Both kinds write the same value to the same state, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return G5.z_2.a;
            default:
                this.state.setValue(this.value);
                return G5.z_2.a;
        }
    }
}
