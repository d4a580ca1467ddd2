/*
 * Builds the playback card inside an AnimatedVisibility scope by emitting UI nodes directly. The
 * outer clickable column holds a progress bar and a row. The row contains a status icon box, a
 * weighted text column, a details button and a play/pause button. Every node follows the same
 * steps: compute its measure policy, read the key hash and locals, materialize the modifier,
 * create or reuse the node, then set policy, locals, key hash and modifier, and finally close it
 * with endGroup(true). Remembered objects sit in their own keyed groups so they survive
 * recomposition, and every startGroup needs a matching endGroup in the same order. State flows in
 * from the MutableValue fields and the view model's uiState, and clicks go out through
 * onPlaybackPauseAction and PlayerViewModelAction.
 */
package app.library;

import androidx.compose.foundation.layout.FillElement;

import animation.AnimatedVisibilityScope;

import app.ui.DismissClick;
import app.callback.TextJoiner;
import app.ui.ValueSetter;

import checks.Intrinsics;

import composables.ComposableLambdas;

import core.Unit;
import core.ValuePair;

import corners.CornerShapes;
import corners.RoundedCornerShape;

import fonts.FontWeight;

import functions.Action;
import functions.ComposableFunction2;

import graphics.ColorValue;
import graphics.DefaultShapes;

import helpers.NodeHelpers;

import icons.BufferingIcon;
import icons.PausedIcon;

import interaction.InteractionSource;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.HorizontalArrangement;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.RowScopeImpl;
import layout.Spacers;
import layout.VerticalArrangement;

import material.ColorPalette;
import material.IconButtons;
import material.Icons;
import material.PaletteLocals;
import material.ProgressBars;
import material.TextStyleLocals;
import material.TextStyles;
import material.Texts;

import measure.MeasurePolicy;

import motion.Transition;

import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import node.UiNode;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.CompositionLocal;
import runtime.LocalsMap;
import runtime.MutableValue;
import runtime.ObservedValue;
import runtime.RuntimeMarker;
import runtime.RuntimeOps;

import shapes.Shape;

import state.StateAction;

import text.TextStyle;

import theme.ThemeColors;
import theme.ThemeDefaults;
import theme.ThemeLocals;
import theme.ThemeShapes;

import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierOps;
import ui.VerticalAlignment;

import vector.VectorIcon;

import widgets.Borders;
import widgets.Clips;
import widgets.DetailsDialog;
import widgets.Spinner;

/** Content of the animated playback card: progress bar, play state icon,
 title and status line, a details dialog and the play/pause button. */
public final class PlaybackOverlay implements ComposableFunction2 {
    public final ThemeColors colors;
    /**
     * Handed, together with sessionId, to the ValueSetter that serves as the card's dismiss
     * action.
     */
    public final MutableValue visible;
    /**
     * Wrapped in a StateAction so the progress bar reads the current value through an action.
     */
    public final MutableValue progress;
    public final PlayerViewModel2 playerViewModel;
    public final String statusMessage;
    /**
     * Combined with isPlaying and bufferTimeout to choose between the static icon and the two
     * spinner variants.
     */
    public final boolean isUserPaused;
    /**
     * When true, this also replaces the status line with the "Couldn't reach · Retry" row.
     */
    public final boolean bufferTimeout;
    public final MutableValue isPlaying;
    public final MutableValue isBuffering;
    public final String errorMessage;
    /**
     * Read only while the details dialog is open.
     */
    public final MutableValue progressText;
    public final String sessionId;
    /**
     * Runs on clicks on the whole card and also on clicks on the text column.
     */
    public final Action onPlaybackPauseAction;

    public PlaybackOverlay(String sessionId, ThemeColors colors, Action onPlaybackPauseAction, MutableValue visible, MutableValue progress, PlayerViewModel2 playerViewModel, String statusMessage, boolean isUserPaused, boolean bufferTimeout, MutableValue isPlaying, MutableValue isBuffering, String errorMessage, MutableValue progressText) {
        this.sessionId = sessionId;
        this.colors = colors;
        this.onPlaybackPauseAction = onPlaybackPauseAction;
        this.visible = visible;
        this.progress = progress;
        this.playerViewModel = playerViewModel;
        this.statusMessage = statusMessage;
        this.isUserPaused = isUserPaused;
        this.bufferTimeout = bufferTimeout;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.errorMessage = errorMessage;
        this.progressText = progressText;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter("$this$AnimatedVisibility", animatedVisibilityScope);
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // This same FillElement is the base modifier for the card, the progress bar and the row.
        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
        composer.startGroup(1909509006);
        String sessionId = this.sessionId;
        boolean sessionChanged = composer.changed(sessionId);
        Object dismissRemembered = composer.rememberedValue();
        RuntimeMarker empty = ComposerDefaults.EMPTY;
        // The dismiss setter is rebuilt when sessionId changes, so a dismissal always targets the
        // current session.
        if (sessionChanged || dismissRemembered == empty) {
            dismissRemembered = new ValueSetter(sessionId, this.visible, 1);
            composer.updateRememberedValue(dismissRemembered);
        }
        Action onDismiss = (Action) dismissRemembered;
        composer.endGroup(false);
        Transition transition = ThemeDefaults.TRANSITION;
        Intrinsics.checkNotNullParameter("<this>", fillWidth);
        Intrinsics.checkNotNullParameter("onDismiss", onDismiss);
        // The rounded clip, backgrounds, border and click handler below are all layered on top of
        // this dismiss modifier.
        Modifier dismissible = ModifierOps.composed(fillWidth, new DismissClick(3, onDismiss));
        float horizontalPadding = 12;
        // horizontalPadding (12) is reused later for the row padding and for the spacer after the
        // icon box.
        Modifier padded = androidx.compose.foundation.layout.a_2.k(dismissible, horizontalPadding, 0.0F, 2);
        float cornerRadius = ThemeShapes.CORNER_RADIUS;
        Modifier clipped = Clips.clip(padded, CornerShapes.rounded(cornerRadius));
        ThemeColors colors = this.colors;
        long cardBackground = colors.cardBackground;
        Shape rectangle = DefaultShapes.RECTANGLE;
        // The clip comes before both backgrounds, so cardBackground and then cardOverlay are both
        // cut to the rounded corners.
        Modifier backgrounds = androidx.compose.foundation.a_2.b(androidx.compose.foundation.a_2.b(clipped, cardBackground, rectangle), colors.cardOverlay, rectangle);
        RoundedCornerShape cardShape = CornerShapes.rounded(cornerRadius);
        // Border of width 1, using the same corner radius as the clip so the outline follows the
        // clipped edge.
        Modifier bordered = Borders.border(backgrounds, 1, colors.cardBorder, cardShape);
        composer.startGroup(1909524249);
        Object cardSourceRemembered = composer.rememberedValue();
        // No key is checked here, so the interaction source is created once on first composition
        // and then kept for the card's lifetime.
        if (cardSourceRemembered == empty) {
            cardSourceRemembered = new InteractionSource();
            composer.updateRememberedValue(cardSourceRemembered);
        }
        InteractionSource cardSource = (InteractionSource) cardSourceRemembered;
        composer.endGroup(false);
        // The whole card is clickable and runs onPlaybackPauseAction, reporting through its own
        // remembered interaction source.
        Modifier card = androidx.compose.foundation.a_2.d(bordered, cardSource, null, false, null, this.onPlaybackPauseAction, 28);
        VerticalArrangement top = Arrangements.TOP;
        HorizontalAlignment start = Alignments.START;
        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
        int columnKeyHash = composer.compoundKeyHash;
        LocalsMap columnLocals = composer.currentLocals();
        Modifier columnModifier = ModifierOps.materialize(card, composer);
        UiNode.Companion.getClass();
        NodeFactory nodeFactory = NodeOps.CONSTRUCTOR;
        composer.startNode();
        // When inserting, a new node is created; otherwise the existing node at this slot is
        // reused and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
        RuntimeOps.update(setMeasurePolicy, columnPolicy, composer);
        NodeSetter setLocals = NodeOps.SET_LOCALS;
        RuntimeOps.update(setLocals, columnLocals, composer);
        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
        // The key hash is written only for new nodes or when it differs from the remembered one,
        // which avoids redundant writes on recomposition.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
            NodeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        NodeSetter setModifier = NodeOps.SET_MODIFIER;
        RuntimeOps.update(setModifier, columnModifier, composer);
        composer.startGroup(-1213486308);
        MutableValue progress = this.progress;
        boolean progressChanged = composer.changed(progress);
        Object progressRemembered = composer.rememberedValue();
        // The progress action is rebuilt only when the progress holder itself changes, not when
        // its value changes.
        if (progressChanged || progressRemembered == empty) {
            progressRemembered = new StateAction(progress, 20);
            composer.updateRememberedValue(progressRemembered);
        }
        Action progressValue = (Action) progressRemembered;
        composer.endGroup(false);
        float barHeight = 2;
        Modifier barModifier = androidx.compose.foundation.layout.c_2.d(fillWidth, barHeight);
        CompositionLocal themeColors = ThemeLocals.COLORS;
        // Both colors are read from the theme local at composition time, so a theme change
        // recolors the bar.
        ProgressBars.linear(progressValue, barModifier, ((ThemeColors) composer.consume(themeColors)).highlight, ((ThemeColors) composer.consume(themeColors)).track, 0, 0.0F, null, composer, 48, 112);
        float verticalPadding = 10;
        Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, verticalPadding, 4, verticalPadding);
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        HorizontalArrangement startArrangement = Arrangements.START;
        // Row with start arrangement; its children are centered vertically.
        RowPolicy rowPolicy = RowPolicies.rowPolicy(startArrangement, centerVertically, composer, 48);
        int rowKeyHash = composer.compoundKeyHash;
        LocalsMap rowLocals = composer.currentLocals();
        Modifier rowMaterialized = ModifierOps.materialize(rowModifier, composer);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        RuntimeOps.update(setMeasurePolicy, rowPolicy, composer);
        RuntimeOps.update(setLocals, rowLocals, composer);
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
            NodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        RuntimeOps.update(setModifier, rowMaterialized, composer);
        RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
        // The icon box starts from emptyModifier rather than fillWidth. It is clipped to a
        // 14-radius rounded shape and filled with the theme highlight.
        Modifier iconBox = androidx.compose.foundation.a_2.b(Clips.clip(androidx.compose.foundation.layout.c_2.j(emptyModifier, 48),
                CornerShapes.rounded(14)), ((ThemeColors) composer.consume(themeColors)).highlight, rectangle);
        MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.CENTER, false);
        int boxKeyHash = composer.compoundKeyHash;
        LocalsMap boxLocals = composer.currentLocals();
        Modifier boxMaterialized = ModifierOps.materialize(iconBox, composer);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        RuntimeOps.update(setMeasurePolicy, boxPolicy, composer);
        RuntimeOps.update(setLocals, boxLocals, composer);
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
            NodeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        RuntimeOps.update(setModifier, boxMaterialized, composer);
        MutableValue isPlaying = this.isPlaying;
        boolean playing = (Boolean) isPlaying.getValue();
        boolean userPaused = this.isUserPaused;
        boolean timedOut = this.bufferTimeout;
        // Icon choice: playing and not user-paused gives the spinner with true. Otherwise, not
        // user-paused or timed out gives the static icon. The remaining case, user-paused and not
        // timed out, gives a 70%-alpha spinner with false. For example, playing, user-paused and
        // not timed out reaches the 70%-alpha spinner.
        if (!playing || userPaused) {
            if (!userPaused || timedOut) {
                composer.startGroup(-1708920692);
                // In the static case, the buffering icon is shown when isBuffering is true and the
                // paused icon otherwise.
                VectorIcon statusIcon = ((Boolean) this.isBuffering.getValue()).booleanValue() ? BufferingIcon.get() : PausedIcon.get();
                long iconTint = ((ThemeColors) composer.consume(themeColors)).iconTint;
                Icons.icon(statusIcon, "Paused", androidx.compose.foundation.layout.c_2.j(emptyModifier, 24), iconTint, composer, 432, 0);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1709328900);
                Spinner.show(false, ColorValue.withAlpha(((ThemeColors) composer.consume(themeColors)).iconTint, 0.7F),
                        androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.j(emptyModifier, 22), barHeight), 3,
                        composer, 3462, 0);
                composer.endGroup(false);
            }
        } else {
            composer.startGroup(-1709671264);
            Spinner.show(true, ((ThemeColors) composer.consume(themeColors)).iconTint, androidx.compose.foundation.layout.c_2.j(emptyModifier, 22), 3, composer, 3462, 0);
            composer.endGroup(false);
        }
        // Closes the icon box node opened above.
        composer.endGroup(true);
        // Spacer of horizontalPadding (12) between the icon box and the text column.
        Spacers.spacer(androidx.compose.foundation.layout.c_2.n(emptyModifier, horizontalPadding), composer);
        // Weight gives the text column the width left over in the row, which pushes the two icon
        // buttons to the end.
        Modifier textWeight = RowScopeImpl.weight(rowScope, emptyModifier);
        composer.startGroup(812771415);
        Object textSourceRemembered = composer.rememberedValue();
        if (textSourceRemembered == empty) {
            textSourceRemembered = new InteractionSource();
            composer.updateRememberedValue(textSourceRemembered);
        }
        InteractionSource textSource = (InteractionSource) textSourceRemembered;
        composer.endGroup(false);
        // The text column is also clickable with onPlaybackPauseAction, reporting through its own
        // interaction source.
        Modifier textClickable = androidx.compose.foundation.a_2.d(textWeight, textSource, null, false, null, this.onPlaybackPauseAction, 28);
        ColumnPolicy textColumnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
        int textKeyHash = composer.compoundKeyHash;
        LocalsMap textLocals = composer.currentLocals();
        Modifier textMaterialized = ModifierOps.materialize(textClickable, composer);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        RuntimeOps.update(setMeasurePolicy, textColumnPolicy, composer);
        RuntimeOps.update(setLocals, textLocals, composer);
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(textKeyHash))) {
            NodeHelpers.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
        }
        RuntimeOps.update(setModifier, textMaterialized, composer);
        // Inner column with no modifier of its own, nested inside the clickable text column.
        ColumnPolicy innerColumnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
        int innerKeyHash = composer.compoundKeyHash;
        LocalsMap innerLocals = composer.currentLocals();
        Modifier innerMaterialized = ModifierOps.materialize(emptyModifier, composer);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        RuntimeOps.update(setMeasurePolicy, innerColumnPolicy, composer);
        RuntimeOps.update(setLocals, innerLocals, composer);
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(innerKeyHash))) {
            NodeHelpers.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
        }
        RuntimeOps.update(setModifier, innerMaterialized, composer);
        CompositionLocal textStyles = TextStyleLocals.LOCAL;
        TextStyle titleStyle = ((TextStyles) composer.consume(textStyles)).titleStyle;
        FontWeight medium = FontWeight.MEDIUM;
        long textPrimary = ((ThemeColors) composer.consume(themeColors)).textPrimary;
        String title = this.statusMessage;
        Texts.text(title, null, textPrimary, 0L, null, medium, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 196608, 3120, 55258);
        PlayerViewModel2 viewModel = this.playerViewModel;
        String errorMessage = this.errorMessage;
        // Status line: a buffer timeout shows the retry row; otherwise a non-empty errorMessage
        // shows it in the secondary color; otherwise nothing is shown. A timeout hides the error
        // text even when errorMessage is set.
        if (timedOut) {
            composer.startGroup(65199879);
            composer.startGroup(1249035605);
            Object retrySourceRemembered = composer.rememberedValue();
            if (retrySourceRemembered == empty) {
                retrySourceRemembered = new InteractionSource();
                composer.updateRememberedValue(retrySourceRemembered);
            }
            InteractionSource retrySource = (InteractionSource) retrySourceRemembered;
            composer.endGroup(false);
            composer.startGroup(1249040131);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object retryRemembered = composer.rememberedValue();
            // The retry action is rebuilt only when the view model instance changes;
            // PlayerViewModelAction is given mode 0.
            if (viewModelChanged || retryRemembered == empty) {
                retryRemembered = new PlayerViewModelAction(viewModel, 0);
                composer.updateRememberedValue(retryRemembered);
            }
            Action retry = (Action) retryRemembered;
            composer.endGroup(false);
            // Only this row is clickable for retry, and it uses its own remembered interaction
            // source.
            Modifier retryModifier = androidx.compose.foundation.a_2.d(emptyModifier, retrySource, null, false, null, retry, 28);
            RowPolicy retryRowPolicy = RowPolicies.rowPolicy(startArrangement, centerVertically, composer, 48);
            int retryKeyHash = composer.compoundKeyHash;
            LocalsMap retryLocals = composer.currentLocals();
            Modifier retryMaterialized = ModifierOps.materialize(retryModifier, composer);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeOps.update(setMeasurePolicy, retryRowPolicy, composer);
            RuntimeOps.update(setLocals, retryLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(retryKeyHash))) {
                NodeHelpers.updateKeyHash(retryKeyHash, composer, retryKeyHash, setKeyHash);
            }
            RuntimeOps.update(setModifier, retryMaterialized, composer);
            TextStyle reachStyle = ((TextStyles) composer.consume(textStyles)).bodyStyle;
            // The prefix uses the palette's error color, while "Retry" below uses the accent color
            // in semi-bold.
            Texts.text("Couldn't reach \u00b7 ", null, ((ColorPalette) composer.consume(PaletteLocals.LOCAL)).errorColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, reachStyle, composer, 6, 0, 65530);
            TextStyle retryStyle = ((TextStyles) composer.consume(textStyles)).bodyStyle;
            FontWeight semiBold = FontWeight.SEMI_BOLD;
            Texts.text("Retry", null, colors.accent, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, retryStyle, composer, 196614,
                    0, 65498);
            // Closes the retry row node first, then the timeout branch group.
            composer.endGroup(true);
            composer.endGroup(false);
        } else if (errorMessage.length() > 0) {
            composer.startGroup(66333921);
            TextStyle bodyStyle = ((TextStyles) composer.consume(textStyles)).bodyStyle;
            Texts.text(errorMessage, null, ((ThemeColors) composer.consume(themeColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle,
                    composer, 0, 3120, 55290);
            composer.endGroup(false);
        } else {
            // An empty group keeps the group structure consistent when no status line is shown.
            composer.startGroup(66721204);
            composer.endGroup(false);
        }
        // Closes the inner column, then the text column.
        composer.endGroup(true);
        composer.endGroup(true);
        composer.startGroup(812854866);
        Object detailsRemembered = composer.rememberedValue();
        if (detailsRemembered == empty) {
            // The details flag is remembered once and starts false, so the dialog is closed on
            // first composition.
            detailsRemembered = RuntimeOps.mutableStateOf(Boolean.FALSE, RuntimeMarker.STRUCTURAL_POLICY);
            composer.updateRememberedValue(detailsRemembered);
        }
        MutableValue showDetails = (MutableValue) detailsRemembered;
        composer.endGroup(false);
        // Collects the view model's uiState; its value is read below as a nullable ValuePair.
        ObservedValue trackInfo = RuntimeOps.collectAsState(viewModel.uiState, composer);
        composer.startGroup(812860066);
        Object openRemembered = composer.rememberedValue();
        if (openRemembered == empty) {
            // Open and close are separate StateActions over the same showDetails flag (21 to open,
            // 22 to close), each remembered once.
            openRemembered = new StateAction(showDetails, 21);
            composer.updateRememberedValue(openRemembered);
        }
        Action openDetails = (Action) openRemembered;
        composer.endGroup(false);
        IconButtons.iconButton(openDetails, androidx.compose.foundation.layout.c_2.j(emptyModifier, 40), false, null, null, OverlayLambdas.detailsButtonContent, composer, 196662, 28);
        composer.startGroup(812873425);
        // The dialog is composed only while showDetails is true.
        if ((Boolean) showDetails.getValue()) {
            String progressText = (String) this.progressText.getValue();
            // The dialog title is the status message only when an error message is present;
            // otherwise it is null.
            String dialogTitle = errorMessage.length() > 0 ? title : null;
            ValuePair info = (ValuePair) trackInfo.getValue();
            String infoSecond;
            if (info != null) {
                infoSecond = (String) info.second;
            } else {
                infoSecond = null;
            }
            // A missing track info or missing second value becomes an empty string, while the
            // first value may stay null.
            if (infoSecond == null) {
                infoSecond = "";
            }
            ValuePair infoAgain = (ValuePair) trackInfo.getValue();
            String infoFirst = infoAgain != null ? (String) infoAgain.first : null;
            composer.startGroup(812884451);
            Object closeRemembered = composer.rememberedValue();
            if (closeRemembered == empty) {
                closeRemembered = new StateAction(showDetails, 22);
                composer.updateRememberedValue(closeRemembered);
            }
            Action closeDetails = (Action) closeRemembered;
            composer.endGroup(false);
            DetailsDialog.show(progressText, dialogTitle, closeDetails, infoSecond, infoFirst, null, composer, 384);
        }
        composer.endGroup(false);
        composer.startGroup(812888303);
        boolean viewModelChangedAgain = composer.changedInstance(viewModel);
        Object playPauseRemembered = composer.rememberedValue();
        if (viewModelChangedAgain || playPauseRemembered == empty) {
            // The play/pause action is rebuilt only when the view model instance changes;
            // PlayerViewModelAction is given mode 1.
            playPauseRemembered = new PlayerViewModelAction(viewModel, 1);
            composer.updateRememberedValue(playPauseRemembered);
        }
        Action playPause = (Action) playPauseRemembered;
        composer.endGroup(false);
        IconButtons.iconButton(playPause, androidx.compose.foundation.layout.c_2.j(emptyModifier, 44), false, null, null,
                ComposableLambdas.remember(-495767958, new TextJoiner(isPlaying, 6), composer), composer, 196656, 28);
        // Closes the row node, then the outer card column.
        composer.endGroup(true);
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
