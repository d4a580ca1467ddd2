/*
 * Renders one item of a lazy list for a given index, and caseIndex picks one of three layouts: a
 * station chip button (0), a station row with icon, name, genre and play button (1), or an artist
 * row (any other value). The list runtime calls invoke with the item scope, the index, the
 * composer and a change mask. The lambda reads items.get(index), and extra supplies the dependency
 * that layout needs, so the casts applied to items and extra must match the caseIndex the creator
 * chose. Callbacks are cached in the composer's remembered slots and are rebuilt only when their
 * inputs change.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import app.actions.BoundAction;
import app.model.Station;
import app.model.WavlakeArtist;
import app.theme.AppColors;
import app.theme.ColorsLocal;
import app.theme.Corners;
import app.ui.player.RadioComponents;
import app.ui.player.RadioIcons;
import composable.Lambdas;
import core.Unit;
import font.TextWeight;
import functions.Action;
import functions.ComposableContent;
import functions.ValueAction;
import graphics.Colors;
import graphics.RectShape;
import internal.Intrinsics;
import internal.LambdaBase;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.RowScopeImpl;
import layout.Spacers;
import material.ButtonColorSet;
import material.Buttons;
import material.Icons;
import material.Texts;
import material.TypographyLocal;
import material.TypographySet;
import measure.MeasurePolicy;
import modifiers.Clipping;
import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import node.UiNode;
import runtime.Composer;
import runtime.LocalKey;
import runtime.LocalValueMap;
import runtime.Remembered;
import runtime.StateValue;
import runtime.Updaters;
import shapes.RoundedShape;
import shapes.Shapes;
import shared.NodeHelpers;
import strings.StringChecks;
import text.TextStyle;
import transition.ItemScope;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import vector.ImageVector;

public final class GenreScreenLambda extends LambdaBase implements ComposableContent {
    /**
     * 0 and 1 select the two station layouts, and every other value selects the artist layout.
     */
    public final int caseIndex;
    /**
     * Typed as Object and cast at each use: cases 0 and 1 read it as a List of Station, while the
     * default case casts it to ArrayList of WavlakeArtist, so a list that is not an ArrayList
     * fails there with ClassCastException.
     */
    public final Object items;
    /**
     * A DiscoverViewModel for case 0, a ValueAction play callback for case 1, and a StateValue for
     * the artist case; nothing checks the type until the cast inside invoke.
     */
    public final Object extra;

    public GenreScreenLambda(List list, Object obj, int i) {
        // The 4 matches the four arguments that invoke receives.
        super(4);
        this.caseIndex = i;
        this.items = list;
        this.extra = obj;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0: {
                ItemScope lazyListScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                // Bits 2 and 4 record whether the item scope is unchanged (2) or changed (4); they
                // are computed only when the caller left both of them clear.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(lazyListScope) ? 4 : 2;
                }
                // The index uses bits 16 (unchanged) and 32 (changed) in the same way.
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skip only when both parameters are unchanged and the composer allows skipping.
                if ((dirty & 147) != 146 || !composer.getSkipping()) {
                    // The index comes from the list runtime; a value outside 0..size-1 would throw
                    // from List.get.
                    Station station = (Station) ((List) this.items).get(index);
                    // Opens the item's group, which is closed by the end(false) after the button.
                    composer.startReplaceGroup(211663427);
                    Modifier chipModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 12, 0.0f, 2);
                    ButtonColorSet chipColors = Buttons.colors(((AppColors) composer.consume(ColorsLocal.LOCAL)).chipBackground, composer, 0);
                    RoundedShape chipShape = Shapes.rounded(Corners.medium);
                    // Inner group that holds only the cached click action and is closed as soon as
                    // that action is read.
                    composer.startReplaceGroup(-408816558);
                    DiscoverViewModel discoverViewModel = (DiscoverViewModel) this.extra;
                    // The non-short-circuit | makes both changed calls run every time, whatever
                    // the first one returns.
                    boolean changed = composer.changedInstance(discoverViewModel) | composer.changed(station);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when the view model instance or the station has
                    // changed, or on first composition while the slot still holds the EMPTY
                    // marker; otherwise the same object is reused across recompositions.
                    if (changed || remembered == Remembered.EMPTY) {
                        remembered = new StationAction(discoverViewModel, station, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Action action = (Action) remembered;
                    composer.end(false);
                    // The chip's label content is built from the same view model and station and
                    // passed through Lambdas.remember with the composer.
                    Buttons.button(action, chipModifier, false, chipShape, chipColors, null, null, null, Lambdas.remember(1080867222, new StationChipContent(discoverViewModel, 0, station), composer), composer, 100663344, 228);
                    composer.end(false);
                } else {
                    // Nothing new is emitted, and the composer keeps this item's previous output.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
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
                // Worked example: an unchanged scope adds 2 and an unchanged index adds 16, so
                // with the caller's bit 128 set and bit 1 clear, dirty & 147 equals 146 and a
                // skipping composer jumps to the group end; a changed index adds 32 instead of 16,
                // so the masked value differs and the row is drawn again.
                if ((dirty & 147) != 146 || !composer.getSkipping()) {
                    Station station = (Station) ((List) this.items).get(index);
                    // Group for the whole row, closed by the last end(false) after the row node's
                    // end(true).
                    composer.startReplaceGroup(-1590346999);
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 16, 6);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    // Children are laid out from the start of the row and centred vertically.
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    LocalValueMap localMap = composer.currentLocalMap();
                    Modifier rowMaterialized = ComposedModifiers.materialize(rowModifier, composer);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeOps.CONSTRUCTOR;
                    // Row node
                    composer.startReusableNode();
                    // On first composition a node is created from the factory; on recomposition
                    // the node already at this position is reused. The icon box and the text
                    // column below repeat this pattern.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                    // Measure policy, local map, key hash and modifier are written into the
                    // current node in that order, and the same order is used for each node.
                    Updaters.set(setMeasurePolicy, rowPolicy, composer);
                    NodeSetter setLocalMap = NodeOps.SET_LOCAL_MAP;
                    Updaters.set(setLocalMap, localMap, composer);
                    NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, so an unchanged node is not written again.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = NodeOps.SET_MODIFIER;
                    Updaters.set(setModifier, rowMaterialized, composer);
                    RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                    // The icon backdrop is clipped to a circle and then filled with the accent
                    // colour at 15% alpha, so the rectangular fill is drawn inside the circular
                    // clip.
                    Modifier iconClip = Clipping.clip(androidx.compose.foundation.layout.c_2.j(companion, 40), Shapes.CIRCLE);
                    LocalKey colorsLocal = ColorsLocal.LOCAL;
                    Modifier iconBackground = androidx.compose.foundation.a_2.b(iconClip, Colors.withAlpha(((AppColors) composer.consume(colorsLocal)).accent, 0.15f), RectShape.INSTANCE);
                    // The box centres its one child, the radio icon.
                    MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.CENTER, false);
                    int boxKeyHash = composer.compoundKeyHash;
                    LocalValueMap boxLocalMap = composer.currentLocalMap();
                    Modifier boxMaterialized = ComposedModifiers.materialize(iconBackground, composer);
                    // Icon box node
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(setMeasurePolicy, boxPolicy, composer);
                    Updaters.set(setLocalMap, boxLocalMap, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                        NodeHelpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    Updaters.set(setModifier, boxMaterialized, composer);
                    ImageVector radioIcon = RadioIcons.radio();
                    long tint = ((AppColors) composer.consume(colorsLocal)).iconTint;
                    Icons.icon(radioIcon, null, androidx.compose.foundation.layout.c_2.j(companion, 20), tint, composer, 432, 0);
                    // Closes the icon box node. end(true) closes a node, and end(false) closes a
                    // plain group.
                    composer.end(true);
                    Spacers.spacer(androidx.compose.foundation.layout.c_2.n(companion, 14), composer);
                    Modifier columnModifier = RowScopeImpl.fill(rowScope, companion);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    int columnKeyHash = composer.compoundKeyHash;
                    LocalValueMap columnLocalMap = composer.currentLocalMap();
                    Modifier columnMaterialized = ComposedModifiers.materialize(columnModifier, composer);
                    // Text column node
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(setMeasurePolicy, columnPolicy, composer);
                    Updaters.set(setLocalMap, columnLocalMap, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        NodeHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    Updaters.set(setModifier, columnMaterialized, composer);
                    String stationName = station.name;
                    LocalKey typographyLocal = TypographyLocal.LOCAL;
                    TextStyle titleStyle = ((TypographySet) composer.consume(typographyLocal)).titleStyle;
                    TextWeight titleWeight = TextWeight.TITLE;
                    Texts.text(stationName, null, ((AppColors) composer.consume(colorsLocal)).textPrimary, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 196608, 3120, 55258);
                    String genre = station.genre;
                    // A blank genre falls back to a fixed label: a genre of "" or "  " shows
                    // "Radio", while "Jazz" shows "Jazz".
                    String subtitle = StringChecks.isBlank(genre) ? "Radio" : genre;
                    TextStyle bodyStyle = ((TypographySet) composer.consume(typographyLocal)).bodyStyle;
                    Texts.text(subtitle, null, ((AppColors) composer.consume(colorsLocal)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, bodyStyle, composer, 0, 3072, 57338);
                    // Closes the text column node before the play button is added, so the button
                    // becomes a sibling of the column inside the row.
                    composer.end(true);
                    // Separate group that holds the cached play action.
                    composer.startReplaceGroup(1179255343);
                    ValueAction onPlay = (ValueAction) this.extra;
                    // Rebuilt when the play callback or the station changes, so a new station at
                    // the same index gets a fresh action.
                    boolean changed = composer.changed(onPlay) | composer.changed(station);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Remembered.EMPTY) {
                        // BoundAction captures the onPlay callback and this station, with the code
                        // 5.
                        remembered = new BoundAction(onPlay, 5, station);
                        composer.updateRememberedValue(remembered);
                    }
                    Action action = (Action) remembered;
                    composer.end(false);
                    // The button's label content is built from the station and passed through
                    // Lambdas.remember.
                    Buttons.iconButton(action, androidx.compose.foundation.layout.c_2.j(companion, 48), false, null, null, Lambdas.remember(-439967429, new PlayLabelContent(station, 1), composer), composer, 196656, 28);
                    // Closes the row node and then the item group; this order mirrors the order in
                    // which they were opened, which keeps the composer's nesting balanced.
                    composer.end(true);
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
                if ((dirty & 147) != 146 || !composer.getSkipping()) {
                    // This cast requires items to be an ArrayList, unlike the two station cases,
                    // which read it as a List.
                    WavlakeArtist wavlakeArtist = (WavlakeArtist) ((ArrayList) this.items).get(index);
                    composer.startReplaceGroup(-696343665);
                    String artistName = wavlakeArtist.name;
                    composer.startReplaceGroup(-1130833947);
                    // The click action is keyed only on the artist instance, and the StateValue
                    // from extra is captured when the action is first built.
                    boolean changed = composer.changedInstance(wavlakeArtist);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Remembered.EMPTY) {
                        // BoundAction binds this artist and the state holder from extra, with the
                        // code 8.
                        remembered = new BoundAction(wavlakeArtist, 8, (StateValue) this.extra);
                        composer.updateRememberedValue(remembered);
                    }
                    Action action = (Action) remembered;
                    composer.end(false);
                    // The row gets the artist's name, subtitle and art URL plus the cached click
                    // action.
                    RadioComponents.ArtistRow(artistName, wavlakeArtist.subtitle, wavlakeArtist.artUrl, null, null, action, null, composer, 0, 88);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
