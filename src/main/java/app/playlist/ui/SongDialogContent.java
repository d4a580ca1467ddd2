/*
 * Holds a filter chip's label, enabled and selected flags, click action and changed flags until g
 * runs, then calls PlaylistScreens.showFilterChip with them.
 */
package app.playlist.ui;

import app.ui.player.PlaylistScreens;

public final class SongDialogContent implements U5.e_2 {
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final U5.a_2 onClick;
    public final int changedFlags;

    public SongDialogContent(String str, boolean enabled, boolean selected, U5.a_2 action, int changedFlags) {
        this.label = str;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed but unused; the stored flags, with the 1 bit set, go through
        // u0.d_2.W.
        PlaylistScreens.showFilterChip(this.label, this.enabled, this.selected, this.onClick, composer, u0.d_2.W(this.changedFlags | 1));
        return G5.z_2.a;
    }
}
