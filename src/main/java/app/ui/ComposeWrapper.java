/*
 * Two-argument composable body that draws either a filter chip or a status banner from values
 * captured at construction. Each constructor fixes kind. The method g casts source and callback
 * back to the types that constructor stored, so the shared fields hold different types per kind.
 */
package app.ui;

import app.model.Station;
import app.playback.PlayerState;
import app.ui.player.PlayerComposablesKt;
import app.ui.player.RadioComponents;

public final class ComposeWrapper implements U5.e_2 {
    // 0 renders a filter chip, 1 renders the status banner
    public final int kind;
    /**
     * Holds the chip label for kind 0 and the Station for kind 1.
     */
    public final Object source;
    /**
     * Holds the click action for kind 0 and the PlayerState for kind 1.
     */
    public final Object callback;
    public final boolean flag;
    public final int changed;

    public ComposeWrapper(String str, boolean selected, U5.a_2 action, int changed) {
        this.kind = 0;
        this.source = str;
        this.flag = selected;
        this.callback = action;
        this.changed = changed;
    }

    public ComposeWrapper(Station station, PlayerState state, boolean highContrast, int changed) {
        this.kind = 1;
        this.source = station;
        this.callback = state;
        this.flag = highContrast;
        this.changed = changed;
    }

    @Override
    public final Object g(Object composerObj, Object changedMaskObj) {
        u0.o_2 composer = (u0.o_2) composerObj;
        ((Integer) changedMaskObj).intValue();
        switch (this.kind) {
            case 0:
                // The stored changed mask is passed on with bit 1 set, so 4 becomes 5 before it
                // goes to u0.d_2.W; the same happens for the banner.
                int nextChanged = u0.d_2.W(this.changed | 1);
                RadioComponents.FilterChip((String) this.source, this.flag, (U5.a_2) this.callback, composer, nextChanged);
                return G5.z_2.a;
            default:
                int nextChanged2 = u0.d_2.W(this.changed | 1);
                PlayerComposablesKt.showStatusBanner((Station) this.source, (PlayerState) this.callback, this.flag, composer, nextChanged2);
                return G5.z_2.a;
        }
    }
}
