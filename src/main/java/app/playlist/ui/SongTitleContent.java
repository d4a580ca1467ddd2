/*
 * Composable content for a row title that draws the text in the theme's selected content color
 * when the row is selected and in the regular content color otherwise, with both colors read from
 * the LocalColors provider. The whole body is skipped when the flags and the composer allow it.
 */
package app.playlist.ui;

import core.UnitResult;
import functions.InvokeFunc2;
import material.TextComposables;
import runtime.UiComposer;
import app.download.Theme;
import app.download.ThemeProvider;

public final class SongTitleContent implements InvokeFunc2 {
    public final boolean $isSelected;
    public final String $text;

    public SongTitleContent(boolean z, String str) {
        this.$isSelected = z;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.shouldSkip()) {
            long color;
            if (this.$isSelected) {
                // Each branch opens its own replace group with a distinct key, so the two color
                // reads are kept in separate groups.
                composer.startReplaceGroup(-349596812);
                color = ((Theme) composer.consume(ThemeProvider.LocalColors)).selectedContentColor;
            } else {
                composer.startReplaceGroup(-349595657);
                color = ((Theme) composer.consume(ThemeProvider.LocalColors)).contentColor;
            }
            composer.endGroup(false);
            // The chosen color is the only styling value that depends on selection; the remaining
            // arguments are the same for every row.
            TextComposables.show(this.$text, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120826);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.VALUE;
    }
}
