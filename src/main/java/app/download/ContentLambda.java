/*
 * Restart callback: ThemeProvider stores one on each restart scope so the composer can rerun
 * themeContent (mode 0) or headerSection (any other mode).
 */
package app.download;

import G5.Unit;

import u0.ComposerImpl;
import u0.d_2;

/** Restart callback that re-invokes one of {@link ThemeProvider}'s composables. */
public final class ContentLambda implements U5.Function2 {
    public final int mode;
    public final int flags;

    /**
     * The arguments arrive as (flags, mode), the reverse of the field order; ThemeProvider passes
     * its changed value first.
     */
    public ContentLambda(int flags, int mode) {
        this.mode = mode;
        C0.d_2 singletons = l5.b_2.a;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        // Sets bit 1 of the saved flags and passes them through d_2.W before re-entering.
        int updatedFlags = d_2.W(this.flags | 1);
        int mode = this.mode;
        C0.d_2 singletons = l5.b_2.a;
        ComposerImpl composer = (ComposerImpl) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0:
                ThemeProvider.themeContent(updatedFlags, composer);
                break;
            default:
                ThemeProvider.headerSection(updatedFlags, composer);
                break;
        }
        return unit;
    }
}
