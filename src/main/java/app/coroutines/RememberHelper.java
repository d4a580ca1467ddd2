/*
 * Keeps one remembered state across recompositions, remembers an EffectBlock built from that state
 * and the interaction source, and hands the block to ComposeHelpers.sideEffect before returning
 * the same state.
 */
package app.coroutines;

import app.functions.ColumnContent;
import app.interaction.EffectBlock;
import app.interaction.InteractionSource;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.EmptyComposerKey;
import app.runtime.MutableLongState;

public abstract class RememberHelper {
    public static final MutableLongState rememberEffect(InteractionSource interactionSource, Composer composer, int i) {
        Object objRememberedValue = composer.rememberedValue();
        EmptyComposerKey empty = ComposerCompanion.EMPTY;
        if (objRememberedValue == empty) {
            // Runs only while the slot is empty, so the FALSE start value is set once and later
            // compositions get back the same state object.
            objRememberedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE, EmptyComposerKey.NEVER_EQUAL);
            composer.updateRemembered(objRememberedValue);
        }
        MutableLongState mutableLongState = (MutableLongState) objRememberedValue;
        // The effect is recreated when the interaction source changes.
        boolean sourceChanged = (((i & 14) ^ 6) > 4 && composer.changed(interactionSource)) || (i & 6) == 4;
        Object objRememberedValue2 = composer.rememberedValue();
        if (sourceChanged || objRememberedValue2 == empty) {
            objRememberedValue2 = new EffectBlock(interactionSource, mutableLongState, null);
            composer.updateRemembered(objRememberedValue2);
        }
        ComposeHelpers.sideEffect((ColumnContent) objRememberedValue2, interactionSource, composer);
        return mutableLongState;
    }
}
