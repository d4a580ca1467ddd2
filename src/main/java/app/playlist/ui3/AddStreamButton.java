/*
 * Builds the add button for one of two forms, chosen by classId: case 0 uses
 * StationsComposables.addStationButtonLabel, and any other value uses
 * streams.StreamComposables.addStreamButtonLabel. Each branch keeps a SubmitStreamCallback in the
 * composer and passes it to B1_2.k as the click action. The composer reuses the kept callback
 * until composer.f reports that $action changed. The same name and URL states feed both the
 * callback and the button's enabled argument.
 */
package app.playlist.ui3;

import r0.B1_2;

import u0.U_2;

public final class AddStreamButton implements U5.e_2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final U5.e_2 $action;
    public final U_2 $nameState;
    public final U_2 $urlState;

    public AddStreamButton(U5.e_2 action, U_2 urlState, U_2 nameState, int classId) {
        this.classId = classId;
        this.$action = action;
        this.$urlState = urlState;
        this.$nameState = nameState;
    }

    @Override // U5.e_2
    public final Object g(Object composerObj, Object changedFlags) {
        switch (this.classId) {
            case 0: {
                u0.o_2 composer = (u0.o_2) composerObj;
                int variant = 0;
                // When the low two bits of changedFlags equal 2 and composer.y() is true, only
                // composer.M() runs and no button is emitted.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(240118264);
                    boolean changed = composer.f(this.$action);
                    Object remembered = composer.H();
                    U_2 nameState = this.$nameState;
                    U_2 urlState = this.$urlState;
                    // The callback is rebuilt when $action changed or when the stored value is
                    // u0.l_2.a. Its last argument is 0 here and 1 in the other branch.
                    if (changed || remembered == u0.l_2.a) {
                        remembered = new SubmitStreamCallback(this.$action, urlState, nameState, variant);
                        composer.b0(remembered);
                    }
                    U5.a_2 onClick = (U5.a_2) remembered;
                    composer.p(false);
                    // The button is enabled only when d6.m_2.C returns false for both the URL and
                    // the name, so one field failing that test disables it.
                    B1_2.k(onClick, null, (d6.m_2.C((String) urlState.getValue()) || d6.m_2.C((String) nameState.getValue())) ? false : true, null, null, null, null, null, null, StationsComposables.addStationButtonLabel, composer, 805306368, 506);
                }
                return G5.z_2.a;
            }
            default: {
                u0.o_2 composer = (u0.o_2) composerObj;
                int variant = 1;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(-275146180);
                    boolean changed = composer.f(this.$action);
                    Object remembered = composer.H();
                    U_2 nameState = this.$nameState;
                    if (changed || remembered == u0.l_2.a) {
                        remembered = new SubmitStreamCallback(this.$action, this.$urlState, nameState, variant);
                        composer.b0(remembered);
                    }
                    U5.a_2 onClick = (U5.a_2) remembered;
                    composer.p(false);
                    // Unlike case 0, only the name decides whether the button is enabled. The URL
                    // state still goes to the callback but is not tested here.
                    B1_2.k(onClick, null, !d6.m_2.C((String) nameState.getValue()), null, null, null, null, null, null, streams.StreamComposables.addStreamButtonLabel, composer, 805306368, 506);
                }
                return G5.z_2.a;
            }
        }
    }
}
