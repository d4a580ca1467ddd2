/*
 * Renders one of two Material buttons as a composable Function2, chosen by buttonKind: 0 gives the
 * first variant and every other value gives the second. Each branch caches an AudioPickerAction
 * built from the shared launcher and state, then passes it to the button as its click action.
 * Recompositions reuse that action object until the launcher instance changes.
 */
package app.library;

import activity.ResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.MaterialComponents;

import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.MutableState;

import app.playlist.ui.AudioPickerAction;

public final class ActionButton implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 is tested, so 1, 2 or -5 all render the second button.
     */
    public final int buttonKind;
    public final ResultLauncher clickHandler;
    public final MutableState longState;

    /**
     * The argument order (launcher, state, kind) differs from the field order; the kind comes
     * last.
     */
    public ActionButton(ResultLauncher resultLauncher, MutableState mutableState, int i) {
        this.buttonKind = i;
        this.clickHandler = resultLauncher;
        this.longState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.buttonKind) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1186980213);
                    ResultLauncher launcher = clickHandler;
                    // The cached action is rebuilt only when the launcher is a different instance
                    // or the slot is still empty. longState is captured at build time and is not
                    // compared.
                    boolean changed = composer.changedInstance(launcher);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposerCompanion.Empty) {
                        remembered = new AudioPickerAction(launcher, longState, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action2 = (Function0) remembered;
                    composer.end(false);
                    MaterialComponents.Button(action2, null, false, null, null, null, null, null, null, ComposableLambdas.firstButtonContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // This branch matches the first except for its group key, the selector 3 given
                    // to AudioPickerAction and the button content lambda.
                    composer2.startReplaceGroup(1186987848);
                    ResultLauncher launcher = clickHandler;
                    boolean changed2 = composer2.changedInstance(launcher);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == ComposerCompanion.Empty) {
                        remembered2 = new AudioPickerAction(launcher, longState, 3);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 action3 = (Function0) remembered2;
                    composer2.end(false);
                    MaterialComponents.Button(action3, null, false, null, null, null, null, null, null, ComposableLambdas.secondButtonContent, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
