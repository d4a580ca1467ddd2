/*
 * Provides the label of the Idle send button, with text built from the stored sats amount.
 */
package app.ui;

import app.callback.TextJoiner;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import r0.l3_2;

public final class SendSatsButton implements Function3 {
    public final long sats;

    public SendSatsButton(final long sats) {
        this.sats = sats;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object flagsArg) {
        final c0.X_2 $this$TextButton = (c0.X_2) scopeArg;
        final u0.o_2 composer = (u0.o_2) composerArg;
        final int flags = ((Number) flagsArg).intValue();
        V5.j.f("$this$TextButton", $this$TextButton);
        // Rendering is skipped only when flags & 0x11 equals 16 and composer.y() is true, so 16
        // skips but 17 does not.
        if ((flags & 0x11) == 16 && composer.y()) {
            composer.M();
        } else {
            // The amount is passed to TextJoiner.append with the suffix " sats" and a builder that
            // starts with "Send ". Nothing here filters 0 or negative values.
            l3_2.b(TextJoiner.append(this.sats, " sats", new StringBuilder("Send ")), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
