/*
 * Wraps one of three composable screen calls as a two-argument ColumnContent: kind picks the
 * screen, and target is the single argument that screen receives. Each branch casts target to the
 * type its screen needs, so kind and target must be paired correctly at construction or invoke
 * throws ClassCastException.
 */
package app.navigation;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.flow.ColumnContent;
import app.graphics.ImageVector;
import app.lang.NoResult;
import app.nav.NavController;
import app.search.SearchResultDto;
import app.ui.player.PlayerComposablesKt;
import app.ui.player.PlaylistScreens;
import app.ui.player.SongListComponents;

public final class ComposableContentLambda implements ColumnContent {
    public final int kind;
    public final Object target;
    public final int changedFlags;

    public ComposableContentLambda(int changedFlags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch ORs 1 into the stored flags, passes the result through updateChangedFlags,
        // and returns NoResult. Any kind other than 0 or 1 falls to the image header.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PlaylistScreens.PlaylistScreen((NavController) this.target, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                return NoResult.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PlayerComposablesKt.drawWaveform((SearchResultDto) this.target, composer2, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                return NoResult.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SongListComponents.ImageHeader((ImageVector) this.target, composer3, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                return NoResult.INSTANCE;
        }
    }
}
