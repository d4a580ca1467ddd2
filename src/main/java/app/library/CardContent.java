/*
 * Composable body with two layouts chosen by kind. Kind 0 draws a station card: a box filled with
 * CardBackground.brush, a faded centred CardIcon, a top-start status chip driven by PlayerState,
 * and a bottom-start column with an optional loading indicator, the title and a non-empty
 * subtitle. Other kinds draw a stream row: a circular accent badge, a title/subtitle column, then
 * two icon buttons bound to the two Actions. Every node follows one order: capture key hash and
 * locals, open a reusable node, create or reuse it, set policy, locals, key hash and modifier,
 * emit children, endGroup(true).
 */
package app.library;

import app.callback.TextJoiner;
import app.checks.Equality;
import app.composables.ComposableLambdaKt;
import app.coroutines.Clipping;
import app.coroutines.LoadingIndicator;
import app.errors.UnmatchedBranchException;
import app.fonts.FontWeights;
import app.functions.Action;
import app.functions.ComposableFunction2;
import app.graphics.Colors;
import app.graphics.Shapes;
import app.icons.CardIcon;
import app.icons.StreamIcon;
import app.lang.Unit;
import app.layouts.Arrangements;
import app.layouts.BoxPolicies;
import app.layouts.ColumnPolicies;
import app.layouts.ColumnPolicy;
import app.layouts.ColumnScope;
import app.layouts.Failure;
import app.layouts.Spacers;
import app.layouts.Success;
import app.layouts.TextButtonScope;
import app.material.Icon;
import app.material.IconButtons;
import app.material.Surfaces;
import app.material.Text;
import app.material.Typography;
import app.material.TypographyLocals;
import app.measure.MeasurePolicy;
import app.model.Station;
import app.model.StreamEntry;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.UiNode;
import app.node.UiNodeOps;
import app.playback.PlayerState;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.runtime.SettingsModel;
import app.shapes.RoundedCornerShape;
import app.shapes.RoundedShapes;
import app.stream.NameActionLabel;
import app.theme.CardBackground;
import app.download.Dimens;
import app.download.Theme;
import app.theme.ThemeLocals;
import app.ui.Alignment;
import app.ui.BiasAlignment;
import app.ui.ComposedModifiers;
import app.ui.Modifier2;
import app.ui.ModifierCompanion;
import app.ui.VerticalAlignment;
import app.wallet2.InfoTextContent;

public final class CardContent implements ComposableFunction2 {
    /**
     * Set to 0 by the station constructor and 1 by the stream constructor; invoke treats every
     * value other than 0 as the stream layout.
     */
    public final int kind;
    /**
     * Holds the Station for kind 0 and the StreamEntry for kind 1, and is cast back to that type
     * inside invoke.
     */
    public final Object action;
    public final Object auxAction;
    /**
     * For kind 0 it adds a loading indicator above the title. For kind 1 it picks a spinner over
     * the StreamIcon and the full accent colour over a 15% alpha accent.
     */
    public final boolean enabled;
    /**
     * Holds the Theme for kind 0, which supplies every colour of the card, and the first button's
     * Action for kind 1.
     */
    public final Object modifier;
    /**
     * Holds the PlayerState for kind 0, whose ordinal picks the chip text, and the second button's
     * Action for kind 1.
     */
    public final Object onClick;

    /**
     * Station card variant; the fields are reused with card meanings, so invoke must cast them the
     * same way.
     */
    public CardContent(Theme theme, PlayerState playerState, boolean z, Station station) {
        this.kind = 0;
        this.modifier = theme;
        this.onClick = playerState;
        this.enabled = z;
        this.action = station;
        this.auxAction = null;
    }

    /**
     * Stream row variant; the first Action goes to the first icon button and the second to the
     * last one.
     */
    public CardContent(boolean z, Action first, Action second, StreamEntry streamEntry) {
        this.kind = 1;
        this.enabled = z;
        this.modifier = first;
        this.onClick = second;
        this.action = streamEntry;
        this.auxAction = null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int iIntValue = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // Skipping is possible only when the flags masked with 17 equal 16 and the
                // composer is skipping: flags 16 may reuse the last output, flags 17 or 0 always
                // recompose.
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
                    Modifier2 modifierO = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.a), CardBackground.brush(composer));
                    BiasAlignment topStart = Alignment.TopStart;
                    MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(topStart, false);
                    // The key hash and locals are read before the node opens, then written onto
                    // the node through the setters below.
                    int iCurrentCompoundKeyHash = composer.compoundKeyHash;
                    SettingsModel settingsModelCurrentComposition = composer.currentComposition();
                    Modifier2 modifierD = ComposedModifiers.materialize(modifierO, composer);
                    UiNode.COMPANION.getClass();
                    NodeFactory nodeFactory = UiNodeOps.CONSTRUCTOR;
                    // While inserting, this position has no node yet, so one is built from
                    // UiNodeOps.CONSTRUCTOR; otherwise the existing node is reused in place.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.setNode(UiNodeOps.SET_MEASURE_POLICY, boxPolicy, composer);
                    ComposeHelpers.setNode(UiNodeOps.SET_LOCALS, settingsModelCurrentComposition, composer);
                    NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
                    // The hash is written only on insert or when the remembered value differs: a
                    // remembered 123 against a current 123 skips the write.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash))) {
                        TextJoiner.updateKeyHash(iCurrentCompoundKeyHash, composer, iCurrentCompoundKeyHash, setKeyHash);
                    }
                    ComposeHelpers.setNode(UiNodeOps.SET_MODIFIER, modifierD, composer);
                    // Background icon, centred and tinted with the theme content colour at 30%
                    // alpha.
                    Icon.show(CardIcon.vector(), null, androidx.compose.foundation.layout.b_2.a.a(androidx.compose.foundation.layout.c_2.j(modifier2, 128), Alignment.Center), Colors.withAlpha(((Theme) this.modifier).contentColor, 0.3f), composer, 48, 0);
                    // Ordinal 0 shows no chip, 1 or 2 show "Buffering…", 3 shows "Ready" and 4
                    // shows "Error"; an ordinal of 5 or more throws UnmatchedBranchException.
                    int ordinal = ((PlayerState) this.onClick).ordinal();
                    String str;
                    if (ordinal == 0) {
                        str = null;
                    } else if (ordinal == 1 || ordinal == 2) {
                        str = "Buffering…";
                    } else if (ordinal == 3) {
                        str = "Ready";
                    } else if (ordinal == 4) {
                        str = "Error";
                    } else {
                        throw new UnmatchedBranchException();
                    }
                    // The group opens even when str is null and closes at the endGroup below, so
                    // the chip can appear or vanish without shifting later slots.
                    composer.startReplaceGroup(-1365117267);
                    if (str != null) {
                        Modifier2 modifierI = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.a.a(modifier2, topStart), 12);
                        RoundedCornerShape roundedCornerShapeA = RoundedShapes.rounded(Dimens.smallPadding);
                        Theme theme = (Theme) this.modifier;
                        // The chip is a surface in theme.chipColor with corners rounded by
                        // Dimens.smallPadding, and its content is an InfoTextContent of variant 2
                        // for the status text.
                        Surfaces.surface(modifierI, roundedCornerShapeA, theme.chipColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.composableLambda(-135439245, new InfoTextContent(theme, str, 2), composer), composer, 12582912, 120);
                    }
                    composer.endGroup(false);
                    // The second child of the box sits at BottomStart, so title and subtitle stack
                    // at the card's lower left.
                    Modifier2 modifierI2 = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.a.a(modifier2, Alignment.BottomStart), 16);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignment.Start, composer, 0);
                    int iCurrentCompoundKeyHash2 = composer.compoundKeyHash;
                    SettingsModel settingsModelCurrentComposition2 = composer.currentComposition();
                    Modifier2 modifierD2 = ComposedModifiers.materialize(modifierI2, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.setNode(UiNodeOps.SET_MEASURE_POLICY, columnPolicy, composer);
                    ComposeHelpers.setNode(UiNodeOps.SET_LOCALS, settingsModelCurrentComposition2, composer);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash2))) {
                        TextJoiner.updateKeyHash(iCurrentCompoundKeyHash2, composer, iCurrentCompoundKeyHash2, setKeyHash);
                    }
                    ComposeHelpers.setNode(UiNodeOps.SET_MODIFIER, modifierD2, composer);
                    // The indicator sits in its own replace group, so toggling enabled does not
                    // disturb the title's slots.
                    composer.startReplaceGroup(-1801560066);
                    if (this.enabled) {
                        LoadingIndicator.show(true, ((Theme) this.modifier).contentColor, androidx.compose.foundation.layout.a_2.m(modifier2, 0.0f, 0.0f, 0.0f, 6, 7), 0.0f, composer, 390, 8);
                    }
                    composer.endGroup(false);
                    Station station = (Station) this.action;
                    // The title uses TITLE_WEIGHT and headlineSmall from the composition's
                    // typography, read through TypographyLocals.
                    Text.text(station.title, null, ((Theme) this.modifier).contentColor, 0L, null, FontWeights.TITLE_WEIGHT, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).headlineSmall, composer, 196608, 3120, 55258);
                    composer.startReplaceGroup(-1801540606);
                    // An empty subtitle emits no text, but the group around it still opens and
                    // closes.
                    if (station.subtitle.length() > 0) {
                        Text.text(station.subtitle, null, Colors.withAlpha(((Theme) this.modifier).contentColor, 0.85f), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyMedium, composer, 0, 3120, 55290);
                    }
                    composer.endGroup(false);
                    // The two true closes match the two startReusableNode calls, inner column
                    // first and outer box last.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    // Reuses the previous output of this group when the skip test above allowed
                    // it.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope cardScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                // Same skip rule as kind 0: flags masked with 17 equal to 16 plus a skipping
                // composer.
                if ((iIntValue & 17) != 16 || !composer2.isSkipping()) {
                    ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
                    Modifier2 modifierK = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 16, 14);
                    VerticalAlignment centerVertically = Alignment.CenterVertically;
                    // Row children are laid out from the start and centred vertically.
                    Success successA = Failure.rowPolicy(Arrangements.START, centerVertically, composer2, 48);
                    int iCurrentCompoundKeyHash3 = composer2.compoundKeyHash;
                    SettingsModel settingsModelCurrentComposition3 = composer2.currentComposition();
                    Modifier2 modifierD3 = ComposedModifiers.materialize(modifierK, composer2);
                    UiNode.COMPANION.getClass();
                    NodeFactory nodeFactory2 = UiNodeOps.CONSTRUCTOR;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
                    ComposeHelpers.setNode(setMeasurePolicy, successA, composer2);
                    NodeSetter setLocals = UiNodeOps.SET_LOCALS;
                    ComposeHelpers.setNode(setLocals, settingsModelCurrentComposition3, composer2);
                    NodeSetter setKeyHash2 = UiNodeOps.SET_KEY_HASH;
                    if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash3))) {
                        TextJoiner.updateKeyHash(iCurrentCompoundKeyHash3, composer2, iCurrentCompoundKeyHash3, setKeyHash2);
                    }
                    NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
                    ComposeHelpers.setNode(setModifier, modifierD3, composer2);
                    TextButtonScope rowScope = TextButtonScope.INSTANCE;
                    // The badge modifier clips to RoundedShapes.CIRCLE before the background
                    // colour is added below.
                    Modifier2 modifierA2 = Clipping.clip(androidx.compose.foundation.layout.c_2.j(modifier3, 40), RoundedShapes.CIRCLE);
                    long color;
                    // Each branch has its own replace-group key, so switching enabled swaps the
                    // group instead of reusing the other branch's slots.
                    if (this.enabled) {
                        composer2.startReplaceGroup(1254788216);
                        color = ((Theme) composer2.consume(ThemeLocals.LOCAL_THEME)).accentColor;
                    } else {
                        composer2.startReplaceGroup(1254789729);
                        color = Colors.withAlpha(((Theme) composer2.consume(ThemeLocals.LOCAL_THEME)).accentColor, 0.15f);
                    }
                    composer2.endGroup(false);
                    Modifier2 modifierB = androidx.compose.foundation.a_2.b(modifierA2, color, Shapes.RECTANGLE);
                    // The badge box centres its single child, whether that child is the spinner or
                    // the icon.
                    MeasurePolicy boxPolicy2 = BoxPolicies.boxPolicy(Alignment.Center, false);
                    int iCurrentCompoundKeyHash4 = composer2.compoundKeyHash;
                    SettingsModel settingsModelCurrentComposition4 = composer2.currentComposition();
                    Modifier2 modifierD4 = ComposedModifiers.materialize(modifierB, composer2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.setNode(setMeasurePolicy, boxPolicy2, composer2);
                    ComposeHelpers.setNode(setLocals, settingsModelCurrentComposition4, composer2);
                    if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash4))) {
                        TextJoiner.updateKeyHash(iCurrentCompoundKeyHash4, composer2, iCurrentCompoundKeyHash4, setKeyHash2);
                    }
                    ComposeHelpers.setNode(setModifier, modifierD4, composer2);
                    // Enabled shows a spinner in the theme content colour; disabled shows
                    // StreamIcon tinted with onAccentColor.
                    if (this.enabled) {
                        composer2.startReplaceGroup(1405669351);
                        LoadingIndicator.show(true, ((Theme) composer2.consume(ThemeLocals.LOCAL_THEME)).contentColor, androidx.compose.foundation.layout.c_2.j(modifier3, 16), 0.0f, composer2, 390, 8);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(1405912918);
                        Icon.show(StreamIcon.vector(), null, androidx.compose.foundation.layout.c_2.j(modifier3, 22), ((Theme) composer2.consume(ThemeLocals.LOCAL_THEME)).onAccentColor, composer2, 432, 0);
                        composer2.endGroup(false);
                    }
                    // Closes the badge box before the spacer and text column are emitted as
                    // further row children.
                    composer2.endGroup(true);
                    Spacers.spacer(androidx.compose.foundation.layout.c_2.n(modifier3, 14), composer2);
                    // Unlike kind 0, this layout reads colours from ThemeLocals.LOCAL_THEME on
                    // every call instead of from a stored Theme.
                    Modifier2 modifierA3 = TextButtonScope.weight(rowScope, modifier3);
                    ColumnPolicy columnPolicy2 = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignment.Start, composer2, 0);
                    int iCurrentCompoundKeyHash5 = composer2.compoundKeyHash;
                    SettingsModel settingsModelCurrentComposition5 = composer2.currentComposition();
                    Modifier2 modifierD5 = ComposedModifiers.materialize(modifierA3, composer2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.setNode(setMeasurePolicy, columnPolicy2, composer2);
                    ComposeHelpers.setNode(setLocals, settingsModelCurrentComposition5, composer2);
                    if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash5))) {
                        TextJoiner.updateKeyHash(iCurrentCompoundKeyHash5, composer2, iCurrentCompoundKeyHash5, setKeyHash2);
                    }
                    ComposeHelpers.setNode(setModifier, modifierD5, composer2);
                    StreamEntry streamEntry = (StreamEntry) this.action;
                    // The title uses titleColor, ITEM_WEIGHT and bodyLarge; the subtitle below
                    // uses subtitleColor and bodySmall.
                    Text.text(streamEntry.title, null, ((Theme) composer2.consume(ThemeLocals.LOCAL_THEME)).titleColor, 0L, null, FontWeights.ITEM_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyLarge, composer2, 196608, 0, 65498);
                    Text.text(streamEntry.subtitle, null, ((Theme) composer2.consume(ThemeLocals.LOCAL_THEME)).subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((Typography) composer2.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodySmall, composer2, 0, 3120, 55290);
                    // Closes the text column so that the icon buttons become row children after
                    // it.
                    composer2.endGroup(true);
                    // The first button runs the first Action with a NameActionLabel of variant 0;
                    // the next runs the second Action with variant 1.
                    IconButtons.iconButton((Action) this.modifier, null, false, null, null, ComposableLambdaKt.composableLambda(-715352909, new NameActionLabel(streamEntry, 0), composer2), composer2, 196608, 30);
                    IconButtons.iconButton((Action) this.onClick, null, false, null, null, ComposableLambdaKt.composableLambda(407041898, new NameActionLabel(streamEntry, 1), composer2), composer2, 196608, 30);
                    // Closes the row node, which is the outermost node of this branch.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
