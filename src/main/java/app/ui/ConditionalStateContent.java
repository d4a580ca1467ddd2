/*
 * Chooses among four outcomes from one snapshot of the PaymentState: Idle, InvoiceReady,
 * FailedState, or anything else. Each button branch caches its click handler in the composer's
 * remembered slot. A handler is rebuilt only when the inputs it depends on are reported changed or
 * the slot holds the sentinel u0.l_2.a. Idle submits a CommentSubmitAction (mode 0) labelled by
 * SendSatsButton, InvoiceReady runs a NostrTaskRunner, and FailedState runs InvoiceAction 8 on the
 * invoice service. Any other state produces no button.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.model.WavlakeTrack;
import app.wallet.ui.InvoiceAction;
import app.wallet2.NostrTaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import r0.B1_2;

public final class ConditionalStateContent implements Function2 {
    public final InvoiceService invoiceService;
    public final WavlakeTrack track;
    public final long sats;
    public final MutableState paymentState;

    public final MutableState amountState;

    public ConditionalStateContent(final InvoiceService invoiceService, final WavlakeTrack track,
                            final long sats, final MutableState amountState, final MutableState paymentState) {
        this.invoiceService = invoiceService;
        this.track = track;
        this.sats = sats;
        this.amountState = amountState;
        this.paymentState = paymentState;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final u0.o_2 composer = (u0.o_2) composerArg;
        final int n = ((Number) flagsArg).intValue();
        if ((n & 0x3) == 2 && composer.y()) {
            composer.M();
        } else {
            // The state is read once, so the instanceof tests and the casts below all see the same
            // value.
            final PaymentState value = (PaymentState) this.paymentState.getValue();
            if (V5.j.a(value, Idle.INSTANCE)) {
                composer.R(2087246694);
                composer.R(1729900509);
                // These are the same four keys combined with non-short-circuit | as in
                // ConditionalActionContent, but the handler here is built with mode argument 0.
                final boolean changed = composer.h(this.invoiceService)
                        | composer.h(this.track)
                        | composer.e(this.sats)
                        | composer.f(this.amountState);
                Object rememberedValue = composer.H();
                if (changed || rememberedValue == u0.l_2.a) {
                    rememberedValue = new CommentSubmitAction(invoiceService, track, sats, amountState, 0);
                    composer.b0(rememberedValue);
                }
                final Function0 comment = (Function0) rememberedValue;
                composer.p(false);
                // The label content wraps SendSatsButton over this sats value, and the third
                // argument is false whenever sats is 0 or less.
                B1_2.k(comment, null, this.sats > 0L, null, null, null, null, null, null,
                        C0.i_2.b(-167744473, new SendSatsButton(sats), composer),
                        composer, 805306368, 506);
                composer.p(false);
            } else if (value instanceof InvoiceReady) {
                composer.R(2087532359);
                // The value from composer.k(g1.p0.d) and the InvoiceReady value together key the
                // cached handler, so a different invoice builds a new NostrTaskRunner.
                final g1.m0_2 localValue = (g1.m0_2) composer.k(g1.p0.d);
                composer.R(1729911973);
                final boolean changed = composer.h(localValue) | composer.h(value);
                Object rememberedValue2 = composer.H();
                if (changed || rememberedValue2 == u0.l_2.a) {
                    // The cast holds because the instanceof check above matched, and mode 5 is
                    // passed alongside it.
                    rememberedValue2 = new NostrTaskRunner(localValue, 5, (InvoiceReady) value);
                    composer.b0(rememberedValue2);
                }
                final Function0 action = (Function0) rememberedValue2;
                composer.p(false);
                B1_2.k(action, null, false, null, null, null, null, null, null, ComposableSingletons.copyInvoiceButtonLambda, composer, 805306368, 510);
                composer.p(false);
            } else if (value instanceof FailedState) {
                composer.R(2087866446);
                composer.R(1729919813);
                // Only the invoice service is checked, because the handler captures nothing else.
                final boolean changed = composer.h(this.invoiceService);
                Object rememberedValue3 = composer.H();
                if (changed || rememberedValue3 == u0.l_2.a) {
                    rememberedValue3 = new InvoiceAction(8, this.invoiceService);
                    composer.b0(rememberedValue3);
                }
                final Function0 action = (Function0) rememberedValue3;
                composer.p(false);
                B1_2.k(action, null, false, null, null, null, null, null, null,
                        ComposableSingletons.failedStateButtonLambda,
                        composer, 805306368, 510);
                composer.p(false);
            } else {
                // A state that is none of the three still gets a composer.R call and a matching
                // composer.p(false), with no button between them.
                composer.R(2087987408);
                composer.p(false);
            }
        }
        return Unit.INSTANCE;
    }
}
