/*
 * Action that sets a held state to null. ItemListContent uses it so that TrackDialog stops being
 * rendered once the selected track is cleared.
 */
package app.ui;

public final class ClearAction implements U5.a_2 {
    public final u0.U_2 state;

    public ClearAction(u0.U_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        this.state.setValue(null);
        return G5.z_2.a;
    }
}
