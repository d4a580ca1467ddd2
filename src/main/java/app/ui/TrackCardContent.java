/*
 * Composes the body of a card or dropdown menu, choosing one of four layouts by kind. Kind 0 is a
 * track card with title, artist and a save button, kind 1 an audio-picker menu with two items, and
 * kind 2 a four-option playlist sort menu. Any other kind, such as the 3 from the three-argument
 * constructor, gives an artist card that embeds an artist screen. The data, other and extra fields
 * are cast differently in each branch, so each kind needs its own argument types. Every branch
 * checks the scope receiver, skips when the composer allows it, and returns Unit; menu actions are
 * cached and rebuilt only when their key object changes.
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;

import app.compose.font.FontWeight;
import app.compose.functions.Action;
import app.compose.functions.ComposableFunction2;
import app.compose.lambda.ComposableLambda;
import app.compose.lambda.ComposableLambdas;
import app.compose.layout.Arrangements;
import app.compose.layout.ColumnMeasurePolicy;
import app.compose.layout.ColumnMeasures;
import app.compose.layout.RowMeasurePolicy;
import app.compose.layout.RowMeasures;
import app.compose.layout.Spacer;
import app.compose.layout.CardScope;
import app.compose.layout.TextButtonScope;
import app.compose.node.NodeFactory;
import app.compose.node.NodeSetter;
import app.compose.node.UiNode;
import app.compose.node.UiNodeOps;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerDefaults;
import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.CompositionLocalMap;
import app.compose.runtime.EmptyComposerKey;
import app.compose.runtime.MutableLongState;
import app.compose.runtime.Updater;
import app.compose.text.TextStyle;
import app.compose.ui.Alignment;
import app.compose.ui.Alignments;
import app.compose.ui.ComposedModifier;
import app.compose.ui.ComposedModifiers;
import app.compose.ui.Modifier2;
import app.callback.TextJoiner;
import app.download.Theme;
import app.download.ThemeProvider;
import app.coroutines.Dividers;
import app.kotlin.Intrinsics;
import app.kotlin.Unit;
import app.material.Buttons;
import app.material.Menus;
import app.material.Text;
import app.material.Typography;
import app.material.TypographyLocal;
import app.model.WavlakeArtist;
import app.model.WavlakeTrack;
import app.playlist.ui.AudioPickerAction;
import app.playlist.ui.ComposableSingletons;
import app.playlist.ui2.PlaylistComposables;
import app.playlist.ui2.PlaylistManagerViewModel;
import app.playlist.ui2.SortOptionAction;
import app.playlist.ui3.PlaylistScreenComposables;
import app.result.ResultLauncher;
import app.ui.player.RadioComponents;

// Scoped composable content (cards and dropdown menus); kind selects which body is composed.
public final class TrackCardContent implements ComposableFunction2 {
    /**
     * Branch selector for invoke: 0, 1 and 2 have their own cases, and every other value,
     * including 3, composes the artist card.
     */
    public final int kind;
    /**
     * Holds a Theme for kind 0, a ResultLauncher for kind 1, a PlaylistManagerViewModel for kind 2
     * and a WavlakeArtist otherwise; a mismatched type fails at the cast in invoke.
     */
    public final Object data;
    /**
     * An Action for kind 0 and for the artist card, where it is the button's click handler; a
     * ResultLauncher for kind 1; and the MutableLongState handed to every sort action for kind 2.
     */
    public final Object other;
    /**
     * A WavlakeTrack for kind 0, the MutableLongState shared by both picker actions for kind 1,
     * the MutableLongState given to each sort item's trailing slot for kind 2, and a
     * SearchViewModel for the artist card.
     */
    public final Object extra;

    /**
     * Artist-card shortcut: kind 3 has no case label, so invoke reaches the default branch, which
     * expects exactly these three types in data, other and extra.
     */
    public TrackCardContent(WavlakeArtist artist, SearchViewModel searchViewModel, Action other) {
        kind = 3;
        data = artist;
        extra = searchViewModel;
        this.other = other;
    }

    /**
     * General constructor; the caller must pair kind with the matching argument types described on
     * the fields, since nothing is checked until invoke casts them.
     */
    public TrackCardContent(Object data, Object other, Object extra, int kind) {
        this.kind = kind;
        this.data = data;
        this.other = other;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Checks that the card scope receiver is non-null before any composition work
                // starts.
                Intrinsics.checkNotNullParameter("$this$Card", cardScope);
                // Skips the whole card when this mask test on the changed flags matches and the
                // composer is allowed to skip; every branch is guarded by the same test.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {

                    Modifier2 modifier = Modifier2.companion;

                    ComposedModifier newModifier = androidx.compose.foundation.layout.a_2.j(modifier, 12, 8);

                    Alignment alignment = Alignments.CenterStart;
                    // Outer column whose node holds, in order, the divider, a spacer, the text
                    // row, a second spacer and the save button.
                    ColumnMeasurePolicy measurePolicy = ColumnMeasures.measure(Arrangements.Top, alignment, composer, 48);
                    int compoundKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    ComposedModifier composed = ComposedModifiers.materialize(newModifier, composer);

                    UiNode.Companion.getClass();
                    NodeFactory factory = UiNodeOps.constructor;

                    // Creates a new node on first composition and reuses the existing one on
                    // recomposition; every node this method opens follows the same pattern.
                    composer.startNode();

                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    Updater.set(setMeasurePolicy, measurePolicy, composer);

                    NodeSetter setLocalMap = UiNodeOps.setLocalMap;
                    Updater.set(setLocalMap, localMap, composer);

                    NodeSetter setCompoundKeyHash = UiNodeOps.setCompoundKeyHash;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered one, so an unchanged position causes no node update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        TextJoiner.updateCompoundKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash);
                    }
                    NodeSetter setModifier = UiNodeOps.setModifier;
                    Updater.set(setModifier, composed, composer);

                    // This branch takes its colours from the Theme passed in data, whereas the
                    // artist card reads them from a composition local.
                    Theme theme = (Theme) data;

                    Dividers.divider(false, theme.accentColor, null, 0.0f, composer, 6, 12);

                    Spacer.spacer(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer);

                    // Inner row that spreads its children with SpaceBetween and centres them
                    // vertically; it holds only the title and artist texts.
                    RowMeasurePolicy rowPolicy = RowMeasures.measure(Arrangements.SpaceBetween, Alignments.CenterVertically, composer, 0);
                    int rowKeyHash = composer.compoundKeyHash;

                    CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                    ComposedModifier rowModifier = ComposedModifiers.materialize(modifier, composer);

                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, rowPolicy, composer);
                    Updater.set(setLocalMap, rowLocalMap, composer);

                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        TextJoiner.updateCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setCompoundKeyHash);
                    }
                    Updater.set(setModifier, rowModifier, composer);

                    WavlakeTrack track = (WavlakeTrack) extra;

                    String title = track.title;

                    CompositionLocalKey typographyLocal = TypographyLocal.Local;

                    // Typography is read from the composition local at each use, so both texts
                    // follow whatever typography is provided higher in the tree.
                    TextStyle nameStyle = ((Typography) composer.consume(typographyLocal)).nameStyle;

                    FontWeight fontWeight = FontWeight.Medium;

                    Text.draw(title, null, theme.primaryColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle, composer, 196608, 3120, 55258);

                    TextStyle artistStyle = ((Typography) composer.consume(typographyLocal)).artistStyle;

                    String artistName = track.artistName;

                    long secondaryColor = theme.secondaryColor;

                    Composer cArtist = composer;
                    Text.draw(artistName, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, artistStyle, cArtist, 0, 3120, 55290);

                    // Closes the inner row, so the spacer and button that follow belong to the
                    // outer column.
                    cArtist.endGroup(true);

                    Spacer.spacer(androidx.compose.foundation.layout.c_2.n(modifier, 8), cArtist);

                    ComposedModifier outerModifier = androidx.compose.foundation.layout.c_2.j(modifier, 40);

                    // Wraps TrackActionsContent kind 0, the Add icon labelled "Save <title> to
                    // Library", as the button content; the integer is the lambda's fixed key.
                    ComposableLambda lambda = ComposableLambdas.composableLambda(-2035234415, new TrackActionsContent(track, theme, 0), cArtist);

                    // Clicking the button runs the Action held in other.
                    Buttons.TextButton((Action) other, outerModifier, false, null, null, lambda, cArtist, 196656, 28);

                    // Closes the outer column opened at the start of this branch.
                    cArtist.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CardScope cardScope2 = (CardScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$DropdownMenu", cardScope2);
                if ((intValue2 & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Picker menu with two items, each pairing a fixed label lambda with a cached
                    // AudioPickerAction.
                    ComposableLambda lambda2 = ComposableSingletons.contentLambda03;
                    // Each action lives in its own replaceable group with a distinct key, so the
                    // two remembered slots stay apart across recompositions.
                    composer2.startReplaceableGroup(188998581);
                    ResultLauncher dataRef = (ResultLauncher) data;
                    boolean changed = composer2.changed(dataRef);
                    Object remembered = composer2.rememberedValue();
                    EmptyComposerKey empty = ComposerDefaults.Empty;
                    MutableLongState otherRef = (MutableLongState) extra;
                    // Builds a new action only when the launcher changed or the slot still holds
                    // the Empty sentinel from first composition; otherwise the cached instance is
                    // reused and the item's click handler stays the same object.
                    if (changed || remembered == empty) {
                        // Mode 0 pairs data's launcher with the shared state from extra; the
                        // second item uses mode 1 with other's launcher and the same state.
                        AudioPickerAction action = new AudioPickerAction(dataRef, otherRef, 0);
                        remembered = action;
                        composer2.updateRememberedValue(action);
                    }
                    Action action2 = (Action) remembered;
                    composer2.endGroup(false);

                    Menus.item(lambda2, action2, null, null, null, false, null, null, null, composer2, 6, 508);

                    ComposableLambda lambda3 = ComposableSingletons.contentLambda04;
                    composer2.startReplaceableGroup(189009991);
                    ResultLauncher otherRef2 = (ResultLauncher) other;
                    // Keyed on other's launcher only; a change in the state held in extra does not
                    // rebuild this action.
                    boolean changed2 = composer2.changed(otherRef2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        AudioPickerAction action3 = new AudioPickerAction(otherRef2, otherRef, 1);
                        remembered2 = action3;
                        composer2.updateRememberedValue(action3);
                    }
                    Action action4 = (Action) remembered2;
                    composer2.endGroup(false);

                    Menus.item(lambda3, action4, null, null, null, false, null, null, null, composer2, 6, 508);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CardScope cardScope3 = (CardScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$DropdownMenu", cardScope3);
                if ((intValue3 & 17) == 16 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Sort menu with four items for name ascending, name descending, newest first
                    // and oldest first, each with a cached SortOptionAction and a trailing slot.
                    ComposableLambda lambda4 = PlaylistComposables.nameAscLabel;
                    composer3.startReplaceableGroup(-206054115);
                    PlaylistManagerViewModel managerVm = (PlaylistManagerViewModel) data;
                    boolean c1 = composer3.changed(managerVm);
                    Object remembered3 = composer3.rememberedValue();
                    EmptyComposerKey empty2 = ComposerDefaults.Empty;
                    MutableLongState sortedFlag = (MutableLongState) other;
                    // The cache is keyed only on the view model, so when it changes all four
                    // actions are rebuilt together; the sort state in other is captured when each
                    // action is created.
                    if (c1 || remembered3 == empty2) {
                        // The last argument runs from 0 to 3 across the four items, in the same
                        // order as they appear in the menu.
                        SortOptionAction action5 = new SortOptionAction(managerVm, sortedFlag, 0);
                        remembered3 = action5;
                        composer3.updateRememberedValue(action5);
                    }
                    Action action6 = (Action) remembered3;
                    composer3.endGroup(false);

                    // The trailing slot wraps PlaylistScreenSlots over the state in extra, with
                    // kinds 11 to 14 for the four items in menu order.
                    Menus.item(lambda4, action6, null, ComposableLambdas.composableLambda(-384064519, new PlaylistScreenSlots((MutableLongState) extra, 11), composer3), null, false, null, null, null, composer3, 3078, 500);

                    ComposableLambda lambda5 = PlaylistComposables.nameDescLabel;
                    composer3.startReplaceableGroup(-206041474);
                    boolean c2 = composer3.changed(managerVm);
                    Object remembered4 = composer3.rememberedValue();
                    if (c2 || remembered4 == empty2) {
                        SortOptionAction action7 = new SortOptionAction(managerVm, sortedFlag, 1);
                        remembered4 = action7;
                        composer3.updateRememberedValue(action7);
                    }
                    Action action8 = (Action) remembered4;
                    composer3.endGroup(false);

                    Menus.item(lambda5, action8, null, ComposableLambdas.composableLambda(-570604304, new PlaylistScreenSlots((MutableLongState) extra, 12), composer3), null, false, null, null, null, composer3, 3078, 500);

                    ComposableLambda lambda6 = PlaylistComposables.newestFirstLabel;
                    composer3.startReplaceableGroup(-206028640);
                    boolean c3 = composer3.changed(managerVm);
                    Object remembered5 = composer3.rememberedValue();
                    if (c3 || remembered5 == empty2) {
                        SortOptionAction action9 = new SortOptionAction(managerVm, sortedFlag, 2);
                        remembered5 = action9;
                        composer3.updateRememberedValue(action9);
                    }
                    Action action10 = (Action) remembered5;
                    composer3.endGroup(false);

                    Menus.item(lambda6, action10, null, ComposableLambdas.composableLambda(247291057, new PlaylistScreenSlots((MutableLongState) extra, 13), composer3), null, false, null, null, null, composer3, 3078, 500);

                    ComposableLambda lambda7 = PlaylistComposables.oldestFirstLabel;
                    composer3.startReplaceableGroup(-206015680);
                    boolean c4 = composer3.changed(managerVm);
                    Object remembered6 = composer3.rememberedValue();
                    if (c4 || remembered6 == empty2) {
                        SortOptionAction action11 = new SortOptionAction(managerVm, sortedFlag, 3);
                        remembered6 = action11;
                        composer3.updateRememberedValue(action11);
                    }
                    Action action12 = (Action) remembered6;
                    composer3.endGroup(false);

                    Menus.item(lambda7, action12, null, ComposableLambdas.composableLambda(1065186418, new PlaylistScreenSlots((MutableLongState) extra, 14), composer3), null, false, null, null, null, composer3, 3078, 500);
                }
                return Unit.INSTANCE;
            }
            default: {
                CardScope cardScope4 = (CardScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$Card", cardScope4);
                if ((intValue4 & 17) == 16 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Artist card: a row filling the card, holding a padded column with the name
                    // and a button, followed by the artist screen.
                    Modifier2 modifier2 = Modifier2.companion;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    ComposedModifier filled = androidx.compose.foundation.layout.c_2.c(fillElement);
                    RowMeasurePolicy rowPolicy2 = RowMeasures.measure(Arrangements.SpaceBetween, Alignments.CenterVertically, composer4, 0);
                    int rowKeyHash = composer4.compoundKeyHash;
                    CompositionLocalMap localMap2 = composer4.currentCompositionLocalMap();
                    ComposedModifier composed2 = ComposedModifiers.materialize(filled, composer4);
                    UiNode.Companion.getClass();
                    NodeFactory factory2 = UiNodeOps.constructor;
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory2);
                    } else {
                        composer4.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    Updater.set(setMeasurePolicy, rowPolicy2, composer4);
                    NodeSetter setLocalMap = UiNodeOps.setLocalMap;
                    Updater.set(setLocalMap, localMap2, composer4);
                    NodeSetter setCompoundKeyHash = UiNodeOps.setCompoundKeyHash;
                    // Same conditional key-hash write as the other nodes; it runs for the row here
                    // and again for the inner column below.
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), rowKeyHash)) {
                        TextJoiner.updateCompoundKeyHash(rowKeyHash, composer4, rowKeyHash, setCompoundKeyHash);
                    }
                    NodeSetter setModifier = UiNodeOps.setModifier;
                    Updater.set(setModifier, composed2, composer4);
                    float padding = 8;
                    ComposedModifier padded = androidx.compose.foundation.layout.a_2.m(fillElement, 20, padding, padding, 0.0f, 8);
                    Alignment alignment2 = Alignments.CenterStart;
                    ColumnMeasurePolicy measurePolicy2 = ColumnMeasures.measure(Arrangements.Top, alignment2, composer4, 48);
                    int colKeyHash = composer4.compoundKeyHash;
                    CompositionLocalMap colLocalMap = composer4.currentCompositionLocalMap();
                    ComposedModifier composed3 = ComposedModifiers.materialize(padded, composer4);
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory2);
                    } else {
                        composer4.useNode();
                    }
                    Updater.set(setMeasurePolicy, measurePolicy2, composer4);
                    Updater.set(setLocalMap, colLocalMap, composer4);
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), colKeyHash)) {
                        TextJoiner.updateCompoundKeyHash(colKeyHash, composer4, colKeyHash, setCompoundKeyHash);
                    }
                    Updater.set(setModifier, composed3, composer4);
                    TextButtonScope buttonScope = TextButtonScope.companion;
                    WavlakeArtist artist = (WavlakeArtist) data;
                    TextStyle titleStyle = ((Typography) composer4.consume(TypographyLocal.Local)).titleStyle;
                    FontWeight fontWeight2 = FontWeight.SemiBold;
                    // Colours come from the ThemeProvider composition local, since in this branch
                    // none of the fields holds a Theme.
                    Theme theme2 = (Theme) composer4.consume(ThemeProvider.localColors);
                    long primaryColor = theme2.primaryColor;
                    // The name text gets a weight modifier from the button scope companion, so its
                    // width is shared with the button by weight.
                    ComposedModifier weighted = TextButtonScope.weight(buttonScope, modifier2);
                    Text.draw(artist.name, weighted, primaryColor, 0L, null, fontWeight2, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer4, 196608, 3120, 55256);
                    ComposedModifier outerModifier2 = androidx.compose.foundation.layout.c_2.j(modifier2, 48);
                    ComposableLambda lambda8 = PlaylistScreenComposables.contentLambda;
                    // The button runs other's Action and shows a fixed content lambda.
                    Buttons.TextButton((Action) other, outerModifier2, false, null, null, lambda8, composer4, 196656, 28);
                    // Closes the inner column, so the artist screen below becomes the row's next
                    // child.
                    composer4.endGroup(true);
                    ComposedModifier weightedModifier = CardScope.companion.weightModifier(true);
                    SearchViewModel searchViewModel = (SearchViewModel) extra;
                    // Embeds the screen for artist.id with the search view model from extra, laid
                    // out with the card scope's weight modifier.
                    RadioComponents.ArtistScreen(artist.id, weightedModifier, searchViewModel, composer4, 512);
                    // Closes the outer row opened at the start of this branch.
                    composer4.endGroup(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
