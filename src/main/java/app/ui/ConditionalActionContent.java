/*
 * Renders one of two buttons through B1_2.k, depending on whether V5.j.a matches the current
 * paymentState against Idle. In the Idle case, the click handler is a CommentSubmitAction built
 * from the invoice service, track, sats and amount state. That handler is kept in the composer's
 * remembered slot and rebuilt only when one of those four inputs is reported changed. In every
 * other state, the caller's action is used directly, and its label is a DialogButtonLabel in mode
 * 0 that reads the same paymentState.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.model.WavlakeTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import r0.B1_2;

public final class ConditionalActionContent implements Function2 {
    public final InvoiceService invoiceService;
    public final WavlakeTrack track;
    public final long sats;

    public final MutableState amountState;

    public final Function0 action;
    public final MutableState paymentState;

    public ConditionalActionContent(final InvoiceService invoiceService, final WavlakeTrack track,
                             final long sats, final MutableState amountState,
                             final Function0 action, final MutableState paymentState
) {
        this.invoiceService = invoiceService;
        this.track = track;
        this.sats = sats;
        this.amountState = amountState;
        this.action = action;
        this.paymentState = paymentState;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final u0.o_2 composer = (u0.o_2) composerArg;
        final int n = ((Number) flagsArg).intValue();
        // The body is replaced by composer.M() only when the low two bits of the flags equal 2 and
        // composer.y() is true. For example, flags 2 or 6 qualify, but 3 does not.
        if ((n & 0x3) == 2 && composer.y()) {
            composer.M();
        } else {
            if (V5.j.a((PaymentState) this.paymentState.getValue(), Idle.INSTANCE)) {
                composer.R(2088115686);
                composer.R(1729928549);
                // The non-short-circuit | makes all four checks run on every pass, whatever the
                // earlier ones return.
                final boolean changed = composer.h(this.invoiceService)
                        | composer.h(this.track)
                        | composer.e(this.sats)
                        | composer.f(this.amountState);
                Object rememberedValue = composer.H();
                // A new handler (mode argument 1) replaces the cached value when any input changed
                // or the slot still holds the sentinel u0.l_2.a, as on the first pass. Otherwise
                // the earlier instance is reused.
                if (changed || rememberedValue == u0.l_2.a) {
                    CommentSubmitAction comment = (new CommentSubmitAction(invoiceService, track, sats, amountState, 1));
                    composer.b0(rememberedValue = comment);
                }
                final Function0 binding = (Function0) rememberedValue;
                composer.p(false);
                // The third argument is sats > 0, so an amount of 0 or a negative amount passes
                // false.
                B1_2.k(binding, null, this.sats > 0L, null, null, null, null, null, null,
                        ComposableSingletons.idleButtonLambda, composer, 805306368, 506);
                composer.p(false);
            } else {
                composer.R(2088372800);
                // Sharing paymentState lets mode 0 label the button "Done" once the state is Paid
                // and "Close" for any other state.
                final DialogButtonLabel dialogButtonLabel = new DialogButtonLabel(paymentState, 0);
                final C0.d_2 composable = C0.i_2.b(-1070991236, dialogButtonLabel, composer);
                final Function0 action = this.action;
                // Unlike the Idle branch, the action is not cached, the third argument is fixed at
                // false, and the last argument is 510 instead of 506.
                B1_2.k(action, null, false, null, null, null, null, null, null,
                        composable,
                        composer, 805306368, 510);
                composer.p(false);
            }
        }
        return Unit.INSTANCE;
    }
}
