/*
 * Renders a SaveIconButton for a SaveState. A FlowCollector built as a NavTransitionSpec from
 * showIcon is remembered and recreated only when showIcon changes. The button's content is a
 * composable lambda that shows TimestampContent for the stored timestamp.
 */
package app.library;

import app.composables.ComposableLambdaKt;
import app.coroutines.SaveIconButton;
import app.functions.ColumnContent;
import app.functions.FlowCollector;
import app.lang.Unit;
import app.navigation.NavTransitionSpec;
import app.playback.SaveState;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;

public final class SaveIconContent implements ColumnContent {
    public final SaveState content;
    public final boolean showIcon;
    public final long timestamp;

    public SaveIconContent(SaveState saveState, boolean z, long j) {
        this.content = saveState;
        this.showIcon = z;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Skipping is possible only when the flags masked with 3 equal 2 and the composer is
        // skipping: flags 2 may reuse the last output, flags 3 always render.
        if ((iIntValue & 3) != 2 || !composer.isSkipping()) {
            // The replace group wraps only the remember step, so its slot sits in a fixed place
            // ahead of the button's slots.
            composer.startReplaceGroup(-1739689151);
            boolean zChanged = composer.changed(this.showIcon);
            Object objRememberedValue = composer.rememberedValue();
            // A new spec is built on the first composition or when showIcon flips, for example
            // from false to true; otherwise the remembered one is reused.
            if (zChanged || objRememberedValue == ComposerCompanion.EMPTY) {
                objRememberedValue = new NavTransitionSpec(25, this.showIcon);
                composer.updateRemembered(objRememberedValue);
            }
            FlowCollector flowCollector = (FlowCollector) objRememberedValue;
            composer.endGroup(false);
            // The button gets the save state, the remembered collector, the string "saveIcon" and
            // a lambda wrapping TimestampContent for the stored timestamp.
            SaveIconButton.render(this.content, null, flowCollector, null, "saveIcon", null, ComposableLambdaKt.composableLambda(2059797276, new TimestampContent(this.timestamp), composer), composer, 1597440);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
