/*
 * Draws a play icon beside the text "Play " plus the station name, tinted with the theme's
 * textSecondary color. g receives a composer and an int of change flags. Both switch paths draw
 * the same content and return G5.z_2.a.
 */
package app.ui;

import app.download.Theme;
import app.download.ThemeProvider;
import app.model.Station;
import app.ui.player.PlayIcon;

public final class PlayLabelContent
implements U5.e_2 {
    public final Station station;
    /**
     * A value of 0 runs the code after the switch, and any other value runs the default block.
     * Both lead to identical drawing.
     */
    public final int caseIndex;

    public PlayLabelContent(Station station, int n) {
        this.caseIndex = n;
        this.station = station;
    }

    @Override
    public final Object g(Object object, Object object2) {
        switch (this.caseIndex) {
            default: {
                u0.o_2 composer = (u0.o_2)object;
                int n = ((Number)object2).intValue();
                // Drawing is skipped only when the low two bits equal 2 and composer.y() is true.
                // For example, flags 2 pass the bit test, while flags 3 give 3 and always draw.
                if ((n & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    // After the check the flag bits are no longer needed, so n is reused to carry
                    // 22 into c_2.j with the base G0.n_2.a.
                    n = 22;
                    T0.f_2 icon = PlayIcon.get();
                    String prefix = "Play ";
                    String label = this.station.name;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(prefix);
                    stringBuilder.append(label);
                    label = stringBuilder.toString();
                    long tint = ((Theme)composer.k(ThemeProvider.LocalColors)).textSecondary;
                    G0.q_2 modifier = androidx.compose.foundation.layout.c_2.j(G0.n_2.a, n);
                    r0.L0_2.a(icon, label, modifier, tint, composer, 384, 0);
                }
                return G5.z_2.a;
            }
            case 0:
        }
        u0.o_2 composer = (u0.o_2)object;
        int n = ((Number)object2).intValue();
        if ((n & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            n = 22;
            T0.f_2 icon = PlayIcon.get();
            // A station named "Jazz FM" gives the label "Play Jazz FM", the same text the
            // StringBuilder path builds.
            String label = s.u_2.d("Play ", this.station.name);
            long tint = ((Theme)composer.k(ThemeProvider.LocalColors)).textSecondary;
            G0.q_2 modifier = androidx.compose.foundation.layout.c_2.j(G0.n_2.a, n);
            r0.L0_2.a(icon, label, modifier, tint, composer, 384, 0);
        }
        return G5.z_2.a;
    }
}
