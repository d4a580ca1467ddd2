/*
 * Supplies press, hover and idle animation specs for primary and secondary buttons, plus a
 * composable press-dip modifier. Each spec builder returns a plain 140 ms spec with no curve when
 * reducedMotion is set, and otherwise a combined spec timed with primaryColor or secondaryColor.
 * themeContent fills localReducedMotion with the flag these callers are expected to pass in.
 */
package app.download;

import V.J_2;
import V.O_2;
import V.P_2;
import V.Y_2;
import V.a0_2;

import W.f_2;
import W.w_2;

import u0.ComposerImpl;
import u0.L0_2;
import u0.M0_2;
import u0.U_2;
import u0.d_2;

public abstract class ButtonStyles {

    /**
     * Despite its name, this value is used only as the curve argument of f_2.q, next to a
     * duration; secondaryColor is used the same way.
     */
    public static final w_2 primaryColor = new w_2(0.16f, 1.0f, 0.3f, 1.0f);
    public static final w_2 secondaryColor = new w_2(0.3f, 0.0f, 0.8f, 0.15f);
    /**
     * Provided by themeContent from the system animator-scale check; F3.c_2(4) supplies the value
     * when nothing is provided.
     */
    public static final M0_2 localReducedMotion;

    static {
        new w_2(0.2f, 0.0f, 0.0f, 1.0f);
        F3.c_2 defaultFactory = new F3.c_2(4);
        localReducedMotion = new M0_2(defaultFactory);
    }

    /**
     * Primary press and hover specs run 340 ms, then 220 ms, both with primaryColor. The two
     * variants differ only in the q5.b_2 argument, 27 for press and 28 for hover.
     */
    public static O_2 primaryPressAnimation(boolean reducedMotion) {
        return reducedMotion
                ? J_2.a(f_2.q(140, 0, null, 6), 2)
                : new O_2(new a0_2(null, new Y_2(new E0.c_2(3, new q5.b_2(27, true)), f_2.q(340, 0, primaryColor, 2)), null, null, false, null, 61)).a(J_2.a(f_2.q(220, 0, primaryColor, 2), 2));
    }

    /**
     * Secondary specs run 220 ms, then 140 ms, with secondaryColor; press passes 29 to q5.b_2 and
     * hover passes 26.
     */
    public static P_2 secondaryPressAnimation(boolean reducedMotion) {
        return reducedMotion
                ? J_2.b(f_2.q(140, 0, null, 6), 2)
                : new P_2(new a0_2(null, new Y_2(new E0.c_2(4, new q5.b_2(29, true)), f_2.q(220, 0, secondaryColor, 2)), null, null, false, null, 61)).a(J_2.b(f_2.q(140, 0, secondaryColor, 2), 2));
    }

    public static O_2 primaryHoverAnimation(boolean reducedMotion) {
        return reducedMotion
                ? J_2.a(f_2.q(140, 0, null, 6), 2)
                : new O_2(new a0_2(null, new Y_2(new E0.c_2(3, new q5.b_2(28, true)), f_2.q(340, 0, primaryColor, 2)), null, null, false, null, 61)).a(J_2.a(f_2.q(220, 0, primaryColor, 2), 2));
    }

    public static P_2 secondaryHoverAnimation(boolean reducedMotion) {
        return reducedMotion
                ? J_2.b(f_2.q(140, 0, null, 6), 2)
                : new P_2(new a0_2(null, new Y_2(new E0.c_2(4, new q5.b_2(26, true)), f_2.q(220, 0, secondaryColor, 2)), null, null, false, null, 61)).a(J_2.b(f_2.q(140, 0, secondaryColor, 2), 2));
    }

    /**
     * Idle specs chain the base spec with J_2.c at 0.94 over 340 ms; the secondary version uses
     * J_2.d at 0.97 over 220 ms.
     */
    public static final O_2 primaryIdleAnimation(boolean reducedMotion) {
        return reducedMotion
                ? J_2.a(f_2.q(140, 0, null, 6), 2)
                : J_2.a(f_2.q(220, 0, primaryColor, 2), 2)
                .a(J_2.c(f_2.q(340, 0, primaryColor, 2), 0.94f, 4));
    }

    public static final P_2 secondaryIdleAnimation(boolean reducedMotion) {
        return reducedMotion
                ? J_2.b(f_2.q(140, 0, null, 6), 2)
                : J_2.b(f_2.q(140, 0, secondaryColor, 2), 2)
                .a(J_2.d(f_2.q(220, 0, secondaryColor, 2), 0.97f, 4));
    }

    /** Scales the modifier down slightly while the interaction source reports a press. */
    public static final G0.Modifier pressDipModifier(G0.Modifier modifier, b0.l_2 interactionSource, boolean reducedMotion, ComposerImpl composer, int changed) {
        V5.Intrinsics.f("<this>", modifier);
        V5.Intrinsics.f("interactionSource", interactionSource);
        composer.R(2140723013);
        // With reduced motion no state or effect is created, but the group opened just above is
        // still closed before returning.
        if (reducedMotion) {
            composer.p(false);
            return modifier;
        }
        // The pressed flag is created as false in the composition slot on first use and read back
        // from there afterwards.
        Object pressedValue = composer.H();
        u0.O_2 empty = u0.l_2.a;
        if (pressedValue == empty) {
            pressedValue = d_2.L(Boolean.FALSE, u0.O_2.U);
            composer.b0(pressedValue);
        }
        U_2 pressed = (U_2) pressedValue;
        // The collector is built only when its slot is empty, so it keeps the interactionSource it
        // was first created with.
        Object collector = composer.H();
        if (collector == empty) {
            collector = new b0.q_2(interactionSource, pressed, null);
            composer.b0(collector);
        }
        d_2.e((U5.Function2) collector, interactionSource, composer);
        // While pressed, the scale targets 0.97 over 90 ms with secondaryColor; on release it
        // returns to 1.0 over 160 ms with primaryColor.
        L0_2 scale = W.i_2.b(((Boolean) pressed.getValue()).booleanValue() ? 0.97f : 1.0f, f_2.q(((Boolean) pressed.getValue()).booleanValue() ? 90 : 160, 0, ((Boolean) pressed.getValue()).booleanValue() ? secondaryColor : primaryColor, 2), "pressDip", composer, 3072, 20);
        composer.R(-2098018860);
        boolean scaleChanged = composer.f(scale);
        Object block = composer.H();
        // The layer block captures scale, so it is rebuilt whenever composer.f reports that scale
        // changed.
        if (scaleChanged || block == empty) {
            block = new H5.a_2(15, scale);
            composer.b0(block);
        }
        U5.Function1 layerBlock = (U5.Function1) block;
        // Closes the group from R(-2098018860); the next p(false) closes the group opened on
        // entry.
        composer.p(false);
        G0.Modifier result = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock);
        composer.p(false);
        return result;
    }
}
