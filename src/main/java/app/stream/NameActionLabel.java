/*
 * Draws the icon for a per-stream action chosen by the index. Index 0 draws the w_2.a() icon
 * described as Rename plus the stream name, and any other index draws the v_2.a() icon described
 * as Remove plus the name. The tint is the Theme read through ThemeProvider.localColors.
 */
package app.stream;

import G0.n_2;

import G5.z_2;

import app.model.StreamEntry;

import r0.L0_2;

import app.ui.player.v_2;
import app.ui.player.w_2;

import app.download.Theme;
import app.download.ThemeProvider;

import u0.o_2;

public final class NameActionLabel implements U5.e_2 {
    public final int index;
    public final StreamEntry stream;

    public NameActionLabel(StreamEntry stream, int index) {
        this.index = index;
        this.stream = stream;
    }

    @Override
    public final Object g(Object composer, Object changedFlags) {
        switch (index) {
            case 0:
                o_2 composer3 = (o_2) composer;
                // Skips drawing only when the low two flag bits equal 2 and composer.y() is true.
                // Flags 2 or 6 mask to 2, while 3 or 0 do not, so those always draw.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer3.y()) {
                    composer3.M();
                } else {
                    T0.f_2 editIcon = w_2.a();
                    // For a stream named News the description reads Rename News. A null name
                    // appends the text null.
                    StringBuilder b2 = new StringBuilder("Rename ");
                    b2.append(this.stream.name);
                    Theme theme = (Theme) composer3.k(ThemeProvider.localColors);
                    L0_2.a(editIcon, b2.toString(), androidx.compose.foundation.layout.c_2.j(n_2.a, 20),
                            theme.tint, composer3, 384, 0);
                }
                return z_2.a;
            default:
                o_2 composer2 = (o_2) composer;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer2.y()) {
                    composer2.M();
                } else {
                    T0.f_2 deleteIcon = v_2.a();
                    StringBuilder b = new StringBuilder("Remove ");
                    b.append(this.stream.name);
                    Theme colorScheme = (Theme) composer2.k(ThemeProvider.localColors);
                    L0_2.a(deleteIcon, b.toString(), androidx.compose.foundation.layout.c_2.j(n_2.a, 20),
                            colorScheme.tint, composer2, 384, 0);
                }
                return z_2.a;
        }
    }
}
