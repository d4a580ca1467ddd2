/*
 * Composable wrapper that calls a content function again with its stored callbacks and changed
 * flags. Variants 0 and 1 call ScannerComposables.Content, and any other variant calls
 * PlaylistCard.Content.
 */
package app.scanner;

import app.coroutines.ScannerComposables;
import app.ui.player.PlaylistCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScannerContentLambda implements Function2 {
    public final int variant;
    public final Function1 handler;
    public final Function0 action;
    public final int changedFlags;

    public ScannerContentLambda(Function1 handler, Function0 action, int changedFlags, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    /**
     * This constructor always produces variant 2, so it routes to PlaylistCard.Content.
     */
    public ScannerContentLambda(Function0 action, Function1 handler, int changedFlags) {
        this.variant = 2;
        this.action = action;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        u0.o_2 composer = (u0.o_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // Sets bit 0 of changedFlags before passing it through u0.d_2.W. For example,
                // changedFlags 6 becomes W(7).
                int flags = u0.d_2.W(this.changedFlags | 1);
                Function1 handler = this.handler;
                ScannerComposables.Content(flags, this.action, handler, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = u0.d_2.W(this.changedFlags | 1);
                Function1 handler = this.handler;
                ScannerComposables.Content(flags, this.action, handler, composer);
                return Unit.INSTANCE;
            }
            default:
                PlaylistCard.Content(u0.d_2.W(this.changedFlags | 1), this.action, this.handler, composer);
                return Unit.INSTANCE;
        }
    }
}
