/*
 * Draws one of five small composable bodies for a track, chosen by kind. Cases 0 to 3 each draw a
 * single icon whose content description is built from the track's title or artist name and whose
 * tint comes from the theme. Any other kind builds a column holding a Zap icon, a spacer and a
 * semibold "Zap <title>" text. Every branch first tests the changed flags and skips when the
 * composer allows it, and each returns Unit. TrackCardContent wraps kind 0 as the content of its
 * save button.
 */
package app.ui;

import app.callback.TextJoiner;
import app.compose.font.FontWeight;
import app.compose.functions.ColumnContent;
import app.compose.graphics.ImageVector;
import app.compose.layout.ColumnMeasurePolicy;
import app.compose.layout.ColumnMeasures;
import app.compose.layout.Arrangements;
import app.compose.layout.Spacer;
import app.compose.node.NodeFactory;
import app.compose.node.NodeSetter;
import app.compose.node.UiNode;
import app.compose.node.UiNodeOps;
import app.compose.runtime.Composer;
import app.compose.runtime.CompositionLocalMap;
import app.compose.runtime.Updater;
import app.compose.ui.Alignment;
import app.compose.ui.Alignments;
import app.compose.ui.ComposedModifier;
import app.compose.ui.ComposedModifiers;
import app.compose.ui.Modifier2;
import app.download.Theme;
import app.kotlin.Intrinsics;
import app.kotlin.Unit;
import app.material.Icon;
import app.material.Text;
import app.model.WavlakeTrack;
import app.ui.player.AddIcon;
import app.ui.player.PlayIcon;
import app.ui.player.ZapIcon;

// Composable content for a track's action buttons; kind selects which icon or label is drawn.
public final class TrackActionsContent implements ColumnContent {
    /**
     * Selects the branch in invoke: 0 to 3 pick an icon, and any other value, including the 4 set
     * by the two-argument constructor, falls to the column body.
     */
    public final int kind;
    public final WavlakeTrack track;
    public final Theme theme;

    /**
     * Stores kind as given without a range check, so an out-of-range value lands on the fallback
     * column.
     */
    public TrackActionsContent(WavlakeTrack track, Theme theme, int kind) {
        this.kind = kind;
        this.track = track;
        this.theme = theme;
    }

    /**
     * Fixes kind at 4, which no case label matches, so this constructor always yields the column
     * body with the Zap icon and title text.
     */
    public TrackActionsContent(Theme theme, WavlakeTrack track) {
        this.kind = 4;
        this.theme = theme;
        this.track = track;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // can skip, nothing is redrawn and the group is jumped over; otherwise the icon is
                // emitted again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = AddIcon.icon();
                    // The label is the icon's content description; a track titled Song gives "Save
                    // Song to Library".
                    String label = TextJoiner.join("Save ", track.title, " to Library");
                    Theme t = theme;
                    // Cases 0 and 3 draw the same icon with the same label and tint and differ
                    // only in the value passed here, 18 against 22.
                    Icon.draw(icon, label, androidx.compose.foundation.layout.c_2.j(Modifier2.companion, 18), t.secondaryColor, composer, 384, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ImageVector icon2 = ZapIcon.icon();
                    // Unlike the other icons, this one is labelled from the artist name rather
                    // than the title and tinted with zapColor.
                    String label2 = "Zap ".concat(track.artistName);
                    Theme t2 = theme;
                    Icon.draw(icon2, label2, androidx.compose.foundation.layout.c_2.j(Modifier2.companion, 22), t2.zapColor, composer2, 384, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ImageVector icon3 = PlayIcon.icon();
                    String label3 = "Play ".concat(track.title);
                    Theme t3 = theme;
                    Icon.draw(icon3, label3, androidx.compose.foundation.layout.c_2.j(Modifier2.companion, 22), t3.secondaryColor, composer3, 384, 0);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ImageVector icon4 = AddIcon.icon();
                    String label4 = TextJoiner.join("Save ", track.title, " to Library");
                    Theme t4 = theme;
                    Icon.draw(icon4, label4, androidx.compose.foundation.layout.c_2.j(Modifier2.companion, 22), t4.secondaryColor, composer4, 384, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Alignment alignment = Alignments.CenterStart;
                    Modifier2 modifier = Modifier2.companion;
                    // The column measure policy uses top arrangement with the CenterStart
                    // alignment; it is built before the node opens so it can be set on the node
                    // right after creation.
                    ColumnMeasurePolicy measurePolicy = ColumnMeasures.measure(Arrangements.Top, alignment, composer5, 48);
                    int compoundKeyHash = composer5.compoundKeyHash;
                    CompositionLocalMap localMap = composer5.currentCompositionLocalMap();
                    ComposedModifier composed = ComposedModifiers.materialize(modifier, composer5);
                    UiNode.Companion.getClass();
                    NodeFactory factory = UiNodeOps.constructor;
                    // Opens a layout node: a fresh node is created only while the composer is
                    // inserting new content, and on recomposition the existing node at this
                    // position is reused.
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory);
                    } else {
                        composer5.useNode();
                    }
                    Updater.set(UiNodeOps.setMeasurePolicy, measurePolicy, composer5);
                    Updater.set(UiNodeOps.setLocalMap, localMap, composer5);
                    NodeSetter setCompoundKeyHash = UiNodeOps.setCompoundKeyHash;
                    // Pushes the compound key hash to the node only when inserting or when it
                    // differs from the remembered value, which avoids a redundant set on
                    // recomposition.
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), compoundKeyHash)) {
                        TextJoiner.updateCompoundKeyHash(compoundKeyHash, composer5, compoundKeyHash, setCompoundKeyHash);
                    }
                    Updater.set(UiNodeOps.setModifier, composed, composer5);
                    // Everything emitted between startNode and endGroup(true) becomes a child of
                    // the column: this icon, an 8 spacer and the semibold "Zap <title>" text.
                    Icon.draw(ZapIcon.icon(), null, null, theme.accentColor, composer5, 48, 4);
                    Spacer.spacer(androidx.compose.foundation.layout.c_2.j(modifier, 8), composer5);
                    Text.draw("Zap ".concat(track.title), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer5, 196608, 3120, 120798);
                    // Closes the node opened above; leaving it out would unbalance the composer's
                    // group stack.
                    composer5.endGroup(true);
                }
                return Unit.INSTANCE;
        }
    }
}
