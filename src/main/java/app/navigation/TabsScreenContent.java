/*
 * A stored call to TabsScreen: it holds the index, playlist id, two actions and flags, and replays
 * them with whatever composer g receives.
 */
package app.navigation;

import G5.z_2;

import app.ui.player.TabsScaffold;

import u0.o_2;

public final class TabsScreenContent implements U5.e_2 {
    public final int index;
    public final Long playlistId;
    public final U5.a_2 firstAction;
    public final U5.a_2 secondAction;
    public final int changed;

    public TabsScreenContent(int i, Long l, U5.a_2 action, U5.a_2 action2, int i2) {
        this.index = i;
        this.playlistId = l;
        this.firstAction = action;
        this.secondAction = action2;
        this.changed = i2;
    }

    @Override // U5.e_2
    public final Object g(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the stored flags before they pass through W, so a stored 0 goes in as 1.
        int updatedChanged = u0.d_2.W(this.changed | 1);
        U5.a_2 action = this.firstAction;
        U5.a_2 action2 = this.secondAction;
        TabsScaffold.TabsScreen(this.index, this.playlistId, action, action2, composer, updatedChanged);
        return z_2.a;
    }
}
