/*
 * Forwards captured arguments to RadioComponents.NamedButton: five strings, a click handler, a
 * long-click handler and the composer that invoke receives. The changed flags are passed with bit
 * 0 set through u0.d_2.W, while the default flags are passed unchanged. The flags argument of
 * invoke is unboxed and ignored, so every call reuses the values fixed at construction.
 */
package app.ui;

import app.ui.player.RadioComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    public final String title;
    public final String description;
    public final String subtitle;
    public final String imageUrl;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Bit 0 is forced on before u0.d_2.W, so 8 becomes 9.
     */
    public final int changedFlags;
    /**
     * Unlike changedFlags, this value is passed exactly as stored.
     */
    public final int defaultFlags;

    public PanelContent(final String title, final String description,
                          final String subtitle, final String imageUrl,
                          final String label, final Function0 onClick,
                          final Function0 onLongClick, final int changedFlags,
                          final int defaultFlags) {
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final u0.o_2 composer = (u0.o_2) composerArg;
        ((Number) flagsArg).intValue();
        RadioComponents.NamedButton(this.title, this.description, this.subtitle, this.imageUrl, this.label, this.onClick, this.onLongClick, composer, u0.d_2.W(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
