/*
 * Renders one lazy-list item from items and a shared DiscoverViewModel, and caseIndex picks the
 * layout. With 0, items holds strings and each one becomes a chip button; with any other value,
 * items holds WavlakeTrack objects and each one becomes a result card with two actions. Each call
 * first folds the scope and index change state into the dirty mask and skips when nothing has
 * changed. Otherwise it builds callbacks, caching each in its own remembered slot and rebuilding
 * it only when the view model or the item changes.
 */
package app.ui;

import java.util.List;

import app.actions.BoundAction;
import app.model.WavlakeTrack;
import app.theme.AppColors;
import app.theme.ColorsLocal;
import app.theme.Corners;
import app.ui.player.RadioComponents;
import composable.Lambdas;
import core.Unit;
import functions.Action;
import functions.ComposableContent;
import internal.LambdaBase;
import material.ButtonColorSet;
import material.Buttons;
import runtime.Composer;
import runtime.EmptyMarker;
import runtime.Remembered;
import shapes.RoundedShape;
import shapes.Shapes;
import transition.ItemScope;
import ui.Modifier;

public final class SearchChipLambda extends LambdaBase implements ComposableContent {
    /**
     * 0 selects the chip layout, and every other value selects the track card layout.
     */
    public final int caseIndex;
    /**
     * The element type must match caseIndex: String for 0 and WavlakeTrack otherwise; a mismatch
     * fails with ClassCastException at the cast.
     */
    public final List items;
    public final DiscoverViewModel viewModel;

    public SearchChipLambda(List list, DiscoverViewModel discoverViewModel, int i) {
        // The 4 matches the four arguments that invoke receives.
        super(4);
        this.caseIndex = i;
        this.items = list;
        this.viewModel = discoverViewModel;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0: {
                ItemScope lazyListScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(lazyListScope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skip only when both parameters are unchanged and the composer allows skipping.
                if ((dirty & 147) != 146 || !composer.getSkipping()) {
                    String str = (String) this.items.get(index);
                    composer.startReplaceGroup(216236857);
                    Modifier chipModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 12, 0.0f, 2);
                    ButtonColorSet chipColors = Buttons.colors(((AppColors) composer.consume(ColorsLocal.LOCAL)).chipBackground, composer, 0);
                    RoundedShape chipShape = Shapes.rounded(Corners.medium);
                    composer.startReplaceGroup(-408666738);
                    DiscoverViewModel discoverViewModel = this.viewModel;
                    // Both changed checks always run because | does not short-circuit.
                    boolean changed = composer.changedInstance(discoverViewModel) | composer.changed(str);
                    Object remembered = composer.rememberedValue();
                    // Rebuilt when the view model instance or the string changes, or when the slot
                    // is still EMPTY on first composition.
                    if (changed || remembered == Remembered.EMPTY) {
                        // BoundAction binds the view model and this string, with the code 2.
                        remembered = new BoundAction(discoverViewModel, 2, str);
                        composer.updateRememberedValue(remembered);
                    }
                    Action action = (Action) remembered;
                    composer.end(false);
                    // The chip label is built from the string through SearchResultDtoLambda with
                    // case 0.
                    Buttons.button(action, chipModifier, false, chipShape, chipColors, null, null, null, Lambdas.remember(-1837063208, new SearchResultDtoLambda(0, str), composer), composer, 100663344, 228);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemScope lazyListScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(lazyListScope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Worked example: an unchanged scope (2) and an unchanged index (16), with the
                // caller's bit 128 set and bit 1 clear, give dirty & 147 == 146, which lets a
                // skipping composer reuse the previous card.
                if ((dirty & 147) != 146 || !composer.getSkipping()) {
                    WavlakeTrack track = (WavlakeTrack) this.items.get(index);
                    composer.startReplaceGroup(567148746);
                    // Each callback gets its own replace group, so the two cached actions sit in
                    // separate remembered slots and each one is reused or rebuilt on its own.
                    composer.startReplaceGroup(295392363);
                    DiscoverViewModel discoverViewModel = this.viewModel;
                    boolean changed = composer.changedInstance(discoverViewModel) | composer.changedInstance(track);
                    Object remembered = composer.rememberedValue();
                    // The EMPTY marker is read once and used for both slot checks.
                    EmptyMarker empty = Remembered.EMPTY;
                    if (changed || remembered == empty) {
                        // The two actions differ only in the code given to SearchTrackAction: 4
                        // here and 5 below.
                        remembered = new SearchTrackAction(discoverViewModel, track, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Action action = (Action) remembered;
                    composer.end(false);
                    composer.startReplaceGroup(295394443);
                    boolean changed2 = composer.changedInstance(discoverViewModel) | composer.changedInstance(track);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new SearchTrackAction(discoverViewModel, track, 5);
                        composer.updateRememberedValue(remembered2);
                    }
                    Action action2 = (Action) remembered2;
                    composer.end(false);
                    // The card receives the action with code 4 first and the action with code 5
                    // second, so swapping them swaps the card's two behaviours.
                    RadioComponents.SearchResultCard(track, action, action2, composer, 8);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
