/*
 * Re-invokes RadioComponents.FeaturedStation with the stored name, subtitle and view model and the
 * composer that invoke receives. The stored changed flags are passed with bit 0 forced on through
 * u0.d_2.W. Both switch branches make the identical call, so mode does not change what happens.
 */
package app.ui;

import app.ui.player.RadioComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeContent implements Function2 {
    public final int mode;
    public final String name;
    public final String subtitle;
    public final SearchViewModel content;
    /**
     * The lowest bit is set before the call, so 6 becomes 7 and 7 stays 7.
     */
    public final int changedFlags;

    public DualModeContent(final String name, final String subtitle,
                             final SearchViewModel viewModel, final int changedFlags, final int mode) {
        this.mode = mode;
        this.name = name;
        this.subtitle = subtitle;
        this.content = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final int argCount = mode;
        var composer = (u0.o_2) composerArg;
        ((Number) flagsArg).intValue();
        switch (argCount) {
            case 0:
                RadioComponents.FeaturedStation(this.name,
                        this.subtitle,
                        content,
                        composer,
                        u0.d_2.W(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            default:
                RadioComponents.FeaturedStation(this.name,
                        this.subtitle,
                        content,
                        composer,
                        u0.d_2.W(this.changedFlags | 0x1));
                return Unit.INSTANCE;
        }
    }
}
