/*
 * Forwards captured arguments to RadioComponents.TrackCard: the WavlakeTrack, the enabled flag,
 * click and long-click handlers, a one-argument content function and a modifier. It also passes
 * the composer that invoke receives. changedFlags goes through u0.d_2.W after bit 0 is set, while
 * defaultFlags is passed unchanged. The incoming flags value is unboxed and ignored, so repeated
 * calls render from the same captured values.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import app.model.WavlakeTrack;
import app.ui.player.RadioComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final WavlakeTrack item;
    public final boolean enabled;
    public final Function0 onClick;

    public final Function0 onLongClick;

    /**
     * This is a one-argument function rather than a Function0, and it is handed to TrackCard as
     * is.
     */
    public final Function1 content;
    public final Modifier modifier;

    /**
     * Bit 0 is ORed in before u0.d_2.W, so 2 becomes 3.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ScaffoldContent(final WavlakeTrack item, final boolean enabled, final Function0 onClick,
                             final Function0 onLongClick, final Function1 content,
                             final Modifier modifier, final int changedFlags,
                             final int defaultFlags) {
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final u0.o_2 composer = (u0.o_2) composerArg;
        ((Number) flagsArg).intValue();
        RadioComponents.TrackCard(this.item,
                this.enabled,
                this.onClick,
                this.onLongClick,
                this.content,
                this.modifier,
                composer,
                u0.d_2.W(this.changedFlags | 0x1),
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
