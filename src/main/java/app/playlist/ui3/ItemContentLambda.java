/*
 * Draws one count line for a list item: variant 0 calls SongListComponents.countHeader and every
 * other variant calls CountFooter.content, each with the title and the size of items.
 */
package app.playlist.ui3;

import java.util.List;

import app.ui.player.CountFooter;
import app.ui.player.SongListComponents;

/**
 * Holds only what d reads. Because items.size() is read inside d, the count shown is the list's
 * size at call time, not at construction.
 */
public final class ItemContentLambda implements U5.f_2 {
    public final int variant;
    public final String title;
    public final List items;

    public ItemContentLambda(int variant, String title, List items) {
        this.variant = variant;
        this.title = title;
        this.items = items;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        // The variant picks which header composable is drawn for the item count
        switch (variant) {
            case 0:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    V5.j.f("$this$item", itemScope);
                    // The body is skipped through composer.M() only when changed masked with 0x11
                    // equals 16 (bit 4 set, bit 0 clear) and composer.y() returns true. For
                    // example, changed 0x10 can skip but 0x11 always draws.
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        int size = items.size();
                        SongListComponents.countHeader(title, size, composer, 0);
                    }
                    return G5.z_2.a;
                }
            // Any variant other than 0, negatives included, lands here and draws the footer form.
            default:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    V5.j.f("$this$item", itemScope);
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        int size = items.size();
                        CountFooter.content(title, size, composer, 0);
                    }
                    return G5.z_2.a;
                }
        }
    }
}
