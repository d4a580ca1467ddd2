/*
 * Draws one of nine fixed dialog button labels as Text. The label is picked by the index given at
 * construction, and its colour comes from the Theme passed alongside it. invoke reads the Composer
 * from its second argument and the change flags from its third, and ignores the first. Every
 * branch either draws its label or, when the flags and the Composer allow skipping, skips the
 * whole group. Each branch returns Unit.INSTANCE.
 */
package app.wallet2;

import app.download.Theme;

import core.Unit;

import font.FontWeights;

import material.Text;

import runtime.Composer;

import functions.ComposableFunction2;

// Label text of a dialog's text button, chosen by index.
public final class DialogButtonLabel implements ComposableFunction2 {

    /**
     * Used only as a colour source: branches read primary, danger or secondary from it and never
     * change it.
     */
    public final Theme labels;
    /**
     * Fixed for each instance. Values 0 to 7 select named labels, and any other value, negative
     * ones included, falls to the Done label.
     */
    public final int index;

    public DialogButtonLabel(Theme theme, int i) {
        this.index = i;
        this.labels = theme;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // There is one case per label. Cases differ only in the string and the colour, plus the
        // weight and flag arguments in the default branch.
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj2;
                // Draws unless the flags masked with 17 equal 16 and the Composer reports it may
                // skip. For example, flags 16 with skipping on go to skipToGroupEnd, while flags
                // 17 always draw because 17 & 17 is 17.
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Text.show("Close", null, labels.primary, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131066);
                } else {
                    // Jumps past this group's contents, so the earlier output stays in place and
                    // nothing new is emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Sign out, Disconnect and Reset to defaults use the theme's danger colour
                    // instead of primary.
                    Text.show("Sign out", null, labels.danger, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Text.show("Disconnect", null, labels.danger, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Text.show("Reset to defaults", null, labels.danger, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Dismiss is the only label that uses the secondary colour.
                    Text.show("Dismiss", null, labels.secondary, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Text.show("Import existing nsec", null, labels.primary, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Text.show("Import pubkey (e.g. from Amber)", null, labels.primary, 0L, null,
                            null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6,
                            0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Text.show("⚡ Nostr", null, labels.primary, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for index 8 and for every other value not listed above.
            default: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // This is the only branch that passes a font weight, BOLD, and its trailing
                    // integer arguments also differ from the other branches. Keep the weight and
                    // these arguments together when editing.
                    Text.show("Done", null, labels.primary, 0L, null, FontWeights.BOLD, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 196614, 0, 131034);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
