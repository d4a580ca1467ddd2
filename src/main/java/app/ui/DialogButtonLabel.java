/*
 * Supplies button and bar content for several unrelated screens, chosen by the mode fixed at
 * construction; selection holds a different value type in each mode. Mode 0 reads a PaymentState,
 * modes 1 to 3 read a Set, mode 4 reads a String, and the remaining modes use the state only as
 * the target of a cached StateToggleAction. Each branch first passes its receiver and the
 * receiver's name to V5.j.f. It then calls composer.M() instead of rendering when flags masked
 * with 0x11 equal 16 and composer.y() is true. Every branch returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.callback.TextJoiner;
import app.download.Theme;
import app.download.ThemeProvider;
import app.playlist.ui2.StateToggleAction;
import app.playlist.ui3.PlaylistLambdas;
import app.stream.StreamDialogLambdas;
import app.ui.util.KeyFactory;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import r0.B1_2;
import r0.l3_2;
import r0.s3_2;
import r0.t3_2;

public final class DialogButtonLabel implements Function3 {
    /**
     * Selects the switch branch in invoke, and any value outside 0 to 5, including negatives,
     * reaches the default branch.
     */
    public final int mode;
    /**
     * If the stored type does not match the one the mode expects, the cast inside invoke throws
     * ClassCastException.
     */
    public final MutableState selection;

    public DialogButtonLabel(final MutableState selection, final int mode) {
        this.mode = mode;
        this.selection = selection;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object flagsArg) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                c0.X_2 $this$TextButton = (c0.X_2) scopeArg;
                final u0.o_2 composer = (u0.o_2) composerArg;
                final int flags = ((Number) flagsArg).intValue();
                V5.j.f("$this$TextButton", $this$TextButton);
                // The test holds when bit 4 is set and bit 0 is clear. For example, 16 or 48 pass,
                // but 17 does not.
                if ((flags & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Only Paid shows "Done", and every other PaymentState, including Idle, shows
                    // "Close".
                    l3_2.b(
                            V5.j.a((PaymentState) selection.getValue(), Paid.INSTANCE) ? "Done" : "Close",
                            null, 0L, 0L,
                            null, null, null, 0L,
                            null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                c0.X_2 $this$TextButton2 = (c0.X_2) scopeArg;
                final u0.o_2 composer = (u0.o_2) composerArg;
                final int flags = ((Number) flagsArg).intValue();
                V5.j.f("$this$TextButton", $this$TextButton2);
                if ((flags & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // A set of exactly one element gives "Add". Any other size, including 0, is
                    // passed with the prefix "Add to " to g1.M_2.f.
                    final String s2 = (((Set) selection.getValue()).size() == 1) ? "Add" : g1.M_2.f("Add to ", ((Set) selection.getValue()).size());
                    l3_2.b(s2,
                            null, 0L, 0L,
                            null, null, null, 0L,
                            null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                c0.X_2 $this$TextButton3 = (c0.X_2) scopeArg;
                final u0.o_2 composer = (u0.o_2) composerArg;
                final int flags = ((Number) flagsArg).intValue();
                V5.j.f("$this$TextButton", $this$TextButton3);
                if ((flags & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The text is the same as in mode 1, so these two modes differ only by the
                    // mode value the caller chooses.
                    final String s3 = (((Set) selection.getValue()).size() == 1) ? "Add" : g1.M_2.f("Add to ", ((Set) selection.getValue()).size());
                    l3_2.b(s3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                c0.X_2 $this$TextButton4 = (c0.X_2) scopeArg;
                final u0.o_2 composer = (u0.o_2) composerArg;
                final int flags = ((Number) flagsArg).intValue();
                V5.j.f("$this$TextButton", $this$TextButton4);
                if ((flags & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // One hidden station gets the fixed singular text. Any other size, including
                    // 0, goes through KeyFactory.format between the prefix "Restore " and the
                    // suffix " hidden stations".
                    final String s4 = (((Set) selection.getValue()).size() == 1) ? "Restore 1 hidden station" : KeyFactory.format("Restore ", ((Set) selection.getValue()).size(), " hidden stations");
                    l3_2.b(s4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                d0.b_2 $this$item = (d0.b_2) scopeArg;
                final u0.o_2 composer = (u0.o_2) composerArg;
                final int flags = ((Number) flagsArg).intValue();
                V5.j.f("$this$item", $this$item);
                if ((flags & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The stored query string is passed to TextJoiner.join between an opening text
                    // and a closing quote-and-period text, so an empty query still produces the
                    // surrounding words.
                    final String join = TextJoiner.join("No stations match “", (String) selection.getValue(), "”.");
                    // Style and color come from whatever values the composer yields for t3_2.a and
                    // ThemeProvider.localColors at this point. The flags 48 and 65528 differ from
                    // the other text calls because this call passes a modifier, a color and a
                    // style.
                    final o1.H_2 bodyStyle = ((s3_2) composer.k(t3_2.a)).k;
                    final long color = ((Theme) composer.k(ThemeProvider.localColors)).color;
                    final Modifier.Companion modifierCompanion = Modifier.Companion;
                    l3_2.b(join, androidx.compose.foundation.layout.a_2.j(modifierCompanion, 20, 12), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            bodyStyle, composer, 48, 0, 65528);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                c0.X_2 $this$TopAppBar = (c0.X_2) scopeArg;
                final u0.o_2 composer = (u0.o_2) composerArg;
                final int flags = ((Number) flagsArg).intValue();
                V5.j.f("$this$TopAppBar", $this$TopAppBar);
                if ((flags & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(-1476514848);
                    Object rememberedValue3 = composer.H();
                    // This cache has no change keys, so the StateToggleAction is built only while
                    // the slot holds the sentinel u0.l_2.a, and later passes reuse that first
                    // instance.
                    if (rememberedValue3 == u0.l_2.a) {
                        // Mode 5 uses toggle mode 10, while the default branch uses 15 on the same
                        // selection state.
                        rememberedValue3 = new StateToggleAction(selection, 10);
                        composer.b0(rememberedValue3);
                    }
                    final Function0 onClick = (Function0) rememberedValue3;
                    composer.p(false);
                    // The icon content comes from PlaylistLambdas here, whereas the default branch
                    // uses StreamDialogLambdas with the same 196614 and 30 arguments.
                    B1_2.h(onClick, null, false, null, null, PlaylistLambdas.iconButtonContent, composer, 196614, 30);
                }
                return Unit.INSTANCE;
            }
            default: {
                c0.X_2 $this$TopAppBar2 = (c0.X_2) scopeArg;
                final u0.o_2 composer = (u0.o_2) composerArg;
                final int flags = ((Number) flagsArg).intValue();
                V5.j.f("$this$TopAppBar", $this$TopAppBar2);
                if ((flags & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(-1019497035);
                    Object rememberedValue5 = composer.H();
                    if (rememberedValue5 == u0.l_2.a) {
                        rememberedValue5 = new StateToggleAction(selection, 15);
                        composer.b0(rememberedValue5);
                    }
                    final Function0 onClick = (Function0) rememberedValue5;
                    composer.p(false);
                    B1_2.h(onClick, null, false, null, null, StreamDialogLambdas.iconButtonContent, composer, 196614, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
