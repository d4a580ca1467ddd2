/*
 * Fills a bottom app bar with five navigation items, one per stored click action, each paired with
 * its own icon and label lambda. invoke receives the bar's scope, the composer and the change
 * flags, and works out whether the scope changed. It then either skips or emits all five items in
 * order, with none marked selected. Each item's colors come from the current color scheme's
 * primary color.
 */
package app.library;

import foundation.TextButtonScope;

import graphics.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambda;

import material.MaterialComponents;
import material.NavigationBarItemColors;
import material.NavigationBarKt;

import runtime.ComposerImpl;

public final class BottomBarIcons implements Function3 {
    public final Function0 fifthAction;
    public final Function0 firstAction;
    public final Function0 fourthAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    /**
     * The actions are wired by position: the first argument becomes the first item's click
     * handler, and so on through the fifth.
     */
    public BottomBarIcons(Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5) {
        this.firstAction = action;
        this.secondAction = action2;
        this.thirdAction = action3;
        this.fourthAction = action4;
        this.fifthAction = action5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TextButtonScope textButtonScope = (TextButtonScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int intValue = ((Number) obj3).intValue();
        // A null scope throws here, before any composition work.
        Intrinsics.checkNotNullParameter("$this$BottomAppBar", textButtonScope);
        // If the caller left the scope bits (mask 6) unset, they are filled in: 4 when the
        // composer sees a changed scope, 2 otherwise. For example, incoming flags 16 with an
        // unchanged scope become 18.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(textButtonScope) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18 and the composer is skipping. Continuing the
        // example, 18 & 19 is 18, so an unchanged scope lets the whole bar be skipped.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda composableLambda = ComposableLambdas.firstIcon;
            ComposableLambda composableLambda2 = ComposableLambdas.firstLabel;
            // The first two color slots get the scheme's primary color and the third gets primary
            // at alpha 0.1. Each later item recomputes the same three colors with its own calls.
            NavigationBarItemColors itemColors = MaterialComponents.navigationItemColors(MaterialComponents.colorScheme(composer).primary, MaterialComponents.colorScheme(composer).primary, ColorPalette.withAlpha(MaterialComponents.colorScheme(composer).primary, 0.1f), composer);
            // Keeps only the scope's change bits so they can be forwarded to every item. The fixed
            // constant OR-ed in next is identical across all five calls.
            int i = intValue & 14;
            int i2 = i | 1575984;
            NavigationBarKt.NavigationBarItem(textButtonScope, false, firstAction, composableLambda, null, false, composableLambda2, false, itemColors, null, composer, i2);
            NavigationBarKt.NavigationBarItem(textButtonScope, false, secondAction, ComposableLambdas.secondIcon, null, false, ComposableLambdas.secondLabel, false, MaterialComponents.navigationItemColors(MaterialComponents.colorScheme(composer).primary, MaterialComponents.colorScheme(composer).primary, ColorPalette.withAlpha(MaterialComponents.colorScheme(composer).primary, 0.1f), composer), null, composer, i | 1575984);
            NavigationBarKt.NavigationBarItem(textButtonScope, false, thirdAction, ComposableLambdas.thirdIcon, null, false, ComposableLambdas.thirdLabel, false, MaterialComponents.navigationItemColors(MaterialComponents.colorScheme(composer).primary, MaterialComponents.colorScheme(composer).primary, ColorPalette.withAlpha(MaterialComponents.colorScheme(composer).primary, 0.1f), composer), null, composer, i | 1575984);
            NavigationBarKt.NavigationBarItem(textButtonScope, false, fourthAction, ComposableLambdas.fourthIcon, null, false, ComposableLambdas.fourthLabel, false, MaterialComponents.navigationItemColors(MaterialComponents.colorScheme(composer).primary, MaterialComponents.colorScheme(composer).primary, ColorPalette.withAlpha(MaterialComponents.colorScheme(composer).primary, 0.1f), composer), null, composer, i | 1575984);
            NavigationBarKt.NavigationBarItem(textButtonScope, false, fifthAction, ComposableLambdas.fifthIcon, null, false, ComposableLambdas.fifthLabel, false, MaterialComponents.navigationItemColors(MaterialComponents.colorScheme(composer).primary, MaterialComponents.colorScheme(composer).primary, ColorPalette.withAlpha(MaterialComponents.colorScheme(composer).primary, 0.1f), composer), null, composer, i | 1575984);
        }
        return Unit.INSTANCE;
    }
}
