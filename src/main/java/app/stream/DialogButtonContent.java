/*
 * Five Compose content bodies share one class, and the index fixed at construction decides which
 * private method d runs. Four bodies draw a fixed text label against an X_2 receiver, and the
 * spacer takes a d0.b_2 receiver instead. Each body first tests the changed flags and
 * composer.y(), and calls composer.M() instead of drawing when both conditions hold.
 */
package app.stream;

import G0.n_2;

import G5.z_2;

import c0.X_2;

import r0.l3_2;

import u0.o_2;

public final class DialogButtonContent implements U5.f_2 {
    public static final DialogButtonContent RenameLabel = new DialogButtonContent(0);
    public static final DialogButtonContent CancelLabel = new DialogButtonContent(1);
    public static final DialogButtonContent ItemSpacer = new DialogButtonContent(2);
    public static final DialogButtonContent AddLabel = new DialogButtonContent(3);
    public static final DialogButtonContent FallbackCancelLabel = new DialogButtonContent(4);

    /**
     * Set once per shared constant. Values 0 to 3 map to their own bodies, and every other value,
     * 4 included, falls through to the fallback Cancel label.
     */
    public final int index;

    public DialogButtonContent(int i) {
        this.index = i;
    }

    /**
     * Casts p1 to the receiver, p2 to the composer and p3 to a Number for the flags. An argument
     * of the wrong type fails with ClassCastException before anything is drawn.
     */
    @Override
    public final Object d(Object p1, Object p2, Object p3) {
        switch (index) {
            case 0:
                return renameLabel((X_2) p1, (o_2) p2, ((Number) p3).intValue());
            case 1:
                return cancelLabel((X_2) p1, (o_2) p2, ((Number) p3).intValue());
            case 2:
                return itemSpacer((d0.b_2) p1, (o_2) p2, ((Number) p3).intValue());
            case 3:
                return addLabel((X_2) p1, (o_2) p2, ((Number) p3).intValue());
            default:
                return fallbackCancelLabel((X_2) p1, (o_2) p2, ((Number) p3).intValue());
        }
    }

    private static z_2 cancelLabel(X_2 $this$TextButton, o_2 $composer, int $changed) {
        V5.j.f("$this$TextButton", $this$TextButton);
        // Masks bits 0 and 4 of the flags. With $changed = 0x10 the mask gives 16, so drawing is
        // skipped only if composer.y() is also true. With 0x11 the mask gives 17, and with 0 it
        // gives 0, so the label is drawn.
        if (($changed & 0x11) != 16 || !$composer.y()) {
            l3_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        } else {
            $composer.M();
        }
        return z_2.a;
    }

    private static z_2 renameLabel(X_2 $this$TextButton, o_2 $composer, int $changed) {
        V5.j.f("$this$TextButton", $this$TextButton);
        if (($changed & 0x11) != 16 || !$composer.y()) {
            l3_2.b("Rename", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        } else {
            $composer.M();
        }
        return z_2.a;
    }

    private static z_2 itemSpacer(d0.b_2 $this$item, o_2 $composer, int $changed) {
        V5.j.f("$this$item", $this$item);
        if (($changed & 0x11) != 16 || !$composer.y()) {
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(n_2.a, 8), $composer);
        } else {
            $composer.M();
        }
        return z_2.a;
    }

    private static z_2 addLabel(X_2 $this$TextButton, o_2 $composer, int $changed) {
        V5.j.f("$this$TextButton", $this$TextButton);
        if (($changed & 0x11) != 16 || !$composer.y()) {
            l3_2.b("Add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        } else {
            $composer.M();
        }
        return z_2.a;
    }

    /**
     * Draws the same Cancel text as cancelLabel. The two are still distinct instances, each
     * wrapped by its own constant in StreamDialogLambdas.
     */
    private static z_2 fallbackCancelLabel(X_2 $this$TextButton, o_2 $composer, int $changed) {
        V5.j.f("$this$TextButton", $this$TextButton);
        if (($changed & 0x11) != 16 || !$composer.y()) {
            l3_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        } else {
            $composer.M();
        }
        return z_2.a;
    }
}
