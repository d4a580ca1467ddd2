/*
 * Supplies animation values for navigation. Kinds 0 to 23 return a ButtonStyles animation for
 * composable destinations, kinds 24 and 25 build a content transform for AnimatedContent, and
 * every other kind scales an integer offset. The forward flag is the only input besides the
 * argument: it is passed to the ButtonStyles helpers, chooses between two transform shapes, or
 * sets the offset's sign. NavGraphRoutes creates kinds 0 to 23 in groups of four per route.
 */
package app.navigation;

import app.anim.AnimatedContentScope;
import app.anim.TransitionSpecs;
import app.checks.ParamChecks;
import app.coroutines.Transitions;
import app.download.ButtonStyles;
import app.flow.FlowCollector;
import app.util.AnimationSpecs;

public final class NavTransitionSpec implements FlowCollector {
    /**
     * Fixed at construction. A negative kind or one above 28 reaches the default offset branch,
     * which expects an Integer argument rather than a scope.
     */
    public final int kind;
    public final boolean forward;

    public NavTransitionSpec(int kind, boolean forward) {
        this.kind = kind;
        this.forward = forward;
    }

    @Override
    public final Object emit(Object obj) {
        // For kinds 0 to 14 and 19 to 23 the helper depends only on kind mod 4: 0 gives
        // secondaryPress, 1 primaryHover, 2 secondaryHover and 3 primaryPress. For example, kind
        // 21 is 1 mod 4 and returns primaryHoverAnimation.
        switch (this.kind) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                // The scope is only null-checked. The result depends on forward alone and on
                // nothing read from the scope.
                ParamChecks.checkParameter("$this$composable", animatedContentScope);
                return ButtonStyles.secondaryPressAnimation(this.forward);
            case 1:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope2);
                return ButtonStyles.primaryHoverAnimation(this.forward);
            case 2:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope3);
                return ButtonStyles.secondaryHoverAnimation(this.forward);
            case 3:
                AnimatedContentScope animatedContentScope4 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope4);
                return ButtonStyles.primaryPressAnimation(this.forward);
            case 4:
                AnimatedContentScope animatedContentScope5 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope5);
                return ButtonStyles.secondaryPressAnimation(this.forward);
            case 5:
                AnimatedContentScope animatedContentScope6 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope6);
                return ButtonStyles.primaryHoverAnimation(this.forward);
            case 6:
                AnimatedContentScope animatedContentScope7 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope7);
                return ButtonStyles.secondaryHoverAnimation(this.forward);
            case 7:
                AnimatedContentScope animatedContentScope8 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope8);
                return ButtonStyles.primaryPressAnimation(this.forward);
            case 8:
                AnimatedContentScope animatedContentScope9 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope9);
                return ButtonStyles.secondaryPressAnimation(this.forward);
            case 9:
                AnimatedContentScope animatedContentScope10 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope10);
                return ButtonStyles.primaryHoverAnimation(this.forward);
            case 10:
                AnimatedContentScope animatedContentScope11 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope11);
                return ButtonStyles.secondaryHoverAnimation(this.forward);
            case 11:
                AnimatedContentScope animatedContentScope12 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope12);
                return ButtonStyles.primaryPressAnimation(this.forward);
            case 12:
                AnimatedContentScope animatedContentScope13 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope13);
                return ButtonStyles.secondaryPressAnimation(this.forward);
            case 13:
                AnimatedContentScope animatedContentScope14 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope14);
                return ButtonStyles.primaryHoverAnimation(this.forward);
            case 14:
                AnimatedContentScope animatedContentScope15 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope15);
                return ButtonStyles.secondaryHoverAnimation(this.forward);
            case 15:
                AnimatedContentScope animatedContentScope16 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope16);
                // Kinds 15 to 18 break the mod-4 cycle with primaryIdle, secondaryIdle,
                // primaryIdle and secondaryIdle. These are the four specs NavGraphRoutes gives the
                // player route.
                return ButtonStyles.primaryIdleAnimation(this.forward);
            case 16:
                AnimatedContentScope animatedContentScope17 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope17);
                return ButtonStyles.secondaryIdleAnimation(this.forward);
            case 17:
                AnimatedContentScope animatedContentScope18 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope18);
                return ButtonStyles.primaryIdleAnimation(this.forward);
            case 18:
                AnimatedContentScope animatedContentScope19 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope19);
                return ButtonStyles.secondaryIdleAnimation(this.forward);
            case 19:
                AnimatedContentScope animatedContentScope20 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope20);
                // Kinds 19 to 23 resume the mod-4 cycle, so kind 19 (3 mod 4) gives primaryPress
                // and kind 20 (0 mod 4) gives secondaryPress.
                return ButtonStyles.primaryPressAnimation(this.forward);
            case 20:
                AnimatedContentScope animatedContentScope21 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope21);
                return ButtonStyles.secondaryPressAnimation(this.forward);
            case 21:
                AnimatedContentScope animatedContentScope22 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope22);
                return ButtonStyles.primaryHoverAnimation(this.forward);
            case 22:
                AnimatedContentScope animatedContentScope23 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope23);
                return ButtonStyles.secondaryHoverAnimation(this.forward);
            case 23:
                AnimatedContentScope animatedContentScope24 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$composable", animatedContentScope24);
                return ButtonStyles.primaryPressAnimation(this.forward);
            case 24:
                AnimatedContentScope animatedContentScope25 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$AnimatedContent", animatedContentScope25);
                // forward picks the shape. True pairs a fade-in with a fade-out, both on tween(0,
                // ...). False pairs a scale-in from 0.7 plus a fade-in with a scale-out to 0.7
                // plus a fade-out; the scale tweens take 130 and 90 with the primary and secondary
                // colors from ButtonStyles, and the fades take 90.
                return this.forward ? Transitions.togetherWith(TransitionSpecs.fadeIn(AnimationSpecs.tween(0, 0, null, 6), 2), TransitionSpecs.fadeOut(AnimationSpecs.tween(0, 0, null, 6), 2)) : Transitions.togetherWith(TransitionSpecs.scaleIn(AnimationSpecs.tween(130, 0, ButtonStyles.primaryColor, 2), 0.7f, 4).plus(TransitionSpecs.fadeIn(AnimationSpecs.tween(90, 0, null, 6), 2)), TransitionSpecs.scaleOut(AnimationSpecs.tween(90, 0, ButtonStyles.secondaryColor, 2), 0.7f, 4).plus(TransitionSpecs.fadeOut(AnimationSpecs.tween(90, 0, null, 6), 2)));
            case 25:
                AnimatedContentScope animatedContentScope26 = (AnimatedContentScope) obj;
                ParamChecks.checkParameter("$this$AnimatedContent", animatedContentScope26);
                // The same two-way split, with different values. True fades both ways on
                // tween(140, ...). False combines scale 0.8 with fades whose animation specs are
                // null, leaving the spec to whatever TransitionSpecs applies when given null.
                return this.forward ? Transitions.togetherWith(TransitionSpecs.fadeIn(AnimationSpecs.tween(140, 0, null, 6), 2), TransitionSpecs.fadeOut(AnimationSpecs.tween(140, 0, null, 6), 2)) : Transitions.togetherWith(TransitionSpecs.scaleIn(null, 0.8f, 5).plus(TransitionSpecs.fadeIn(null, 3)), TransitionSpecs.scaleOut(null, 0.8f, 5).plus(TransitionSpecs.fadeOut(null, 3)));
            case 26:
                // Kinds 26 and 27 behave identically. They negate the input when forward is false,
                // then divide by 4. Integer division truncates toward zero: 10 gives 2 when
                // forward and -2 (not -3) when not. A null argument throws on unboxing.
                int intValue = ((Integer) obj).intValue();
                if (!this.forward) {
                    intValue = -intValue;
                }
                return Integer.valueOf(intValue / 4);
            case 27:
                int intValue2 = ((Integer) obj).intValue();
                if (!this.forward) {
                    intValue2 = -intValue2;
                }
                return Integer.valueOf(intValue2 / 4);
            case 28:
                int intValue3 = ((Integer) obj).intValue();
                // The sign rule is reversed here: the value is negated when forward is true. Kind
                // 28 and the default then divide by 8, so 100 gives -12 when forward and 12 when
                // not.
                if (this.forward) {
                    intValue3 = -intValue3;
                }
                return Integer.valueOf(intValue3 / 8);
            default:
                int intValue4 = ((Integer) obj).intValue();
                // The default repeats kind 28's arithmetic and also catches every kind outside 0
                // to 28.
                if (this.forward) {
                    intValue4 = -intValue4;
                }
                return Integer.valueOf(intValue4 / 8);
        }
    }
}
