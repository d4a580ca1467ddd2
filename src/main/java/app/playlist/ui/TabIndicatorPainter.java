/*
 * Draws the selected-tab indicator for a tab row. Given the list of tab positions, it places the
 * default indicator at the entry for tabIndex, using the theme accent color.
 */
package app.playlist.ui;

import java.util.List;

import base.Unit;
import functions.FunctionThree;
import indicators.IndicatorOffset;
import material.TabDefaults;
import material.TabPosition;
import runtime.Composer;
import app.download.Theme;
import app.download.ThemeProvider;
import ui.Modifier2;
import ui.Modifiers;

public final class TabIndicatorPainter implements FunctionThree {
    public final int tabIndex;

    public TabIndicatorPainter(int i3) {
        this.tabIndex = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        int i3 = this.tabIndex;
        // Nothing is drawn when tabIndex is past the end of the list. With 3 positions, index 3
        // yields no indicator instead of an out-of-range get.
        if (i3 < list.size()) {
            TabDefaults defaults = TabDefaults.INSTANCE;
            TabPosition position = (TabPosition) list.get(i3);
            defaults.indicator(Modifiers.composed(Modifier2.EMPTY, new IndicatorOffset(9, position)), 0.0f, ((Theme) composer.consume(ThemeProvider.localColors)).accent, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
