/*
 * Draws a string through InfoText, a radio section header or a song list caption, chosen by index.
 * It passes down the change flags stored at construction.
 */
package app.wallet2;

import app.coroutines.InfoText;

import app.ui.player.RadioComponents;
import app.ui.player.SongListComponents;

import core.Unit;

import functions.ColumnContent;

import runtime.ChangedFlags;
import runtime.Composer;

// Renders a text with one of three composables, chosen by index.
public final class TextBlock implements ColumnContent {

    public final String text;
    public final int index;
    public final int changed;

    /**
     * The parameter order is text, flags, index, which differs from the field order.
     */
    public TextBlock(String str, int changedFlags, int which) {
        this.text = str;
        this.index = which;
        this.changed = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is ignored in every branch; only the Composer is used.
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                // ORs in the lowest bit before ChangedFlags.update, so the callee receives the
                // adjusted flags while the stored value stays unchanged.
                InfoText.show(text, composer, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                RadioComponents.SectionHeader(text, composer, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            }
            // Any index other than 0 and 1 draws a caption.
            default: {
                Composer composer = (Composer) obj;
                SongListComponents.Caption(text, composer, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
