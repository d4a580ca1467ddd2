/*
 * Re-invokes RadioComponents.ArtistScreen with the stored text, modifier and view model and the
 * composer that invoke receives. The stored changed flags are passed with bit 0 set through
 * u0.d_2.W. Mode 0, mode 1 and any other mode all make the same call, so mode has no effect on the
 * result. The flags argument of invoke is unboxed and then ignored.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import app.ui.player.RadioComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledContent implements Function2 {
    public final int mode;
    public final String text;
    public final Modifier modifier;
    public final SearchViewModel viewModel;
    /**
     * Bit 0 is ORed in before u0.d_2.W, so 4 becomes 5 and 5 is left as 5.
     */
    public final int changedFlags;

    public LabelledContent(final String text, final Modifier modifier,
                             final SearchViewModel viewModel, final int changedFlags, final int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final int argCount = mode;
        final u0.o_2 composer = (u0.o_2) composerArg;
        ((Number) flagsArg).intValue();
        switch (argCount) {
            case 0:
                RadioComponents.ArtistScreen(this.text,
                        this.modifier,
                        this.viewModel,
                        composer,
                        u0.d_2.W(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            case 1:
                RadioComponents.ArtistScreen(this.text,
                        this.modifier,
                        this.viewModel,
                        composer,
                        u0.d_2.W(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            default:
            RadioComponents.ArtistScreen(this.text,
                        this.modifier,
                        this.viewModel,
                        composer,
                        u0.d_2.W(this.changedFlags | 0x1));
                return Unit.INSTANCE;
        }
    }
}
