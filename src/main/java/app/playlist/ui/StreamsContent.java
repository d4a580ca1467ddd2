/*
 * Composable body with two layouts, chosen once by which constructor built it. Mode 0 lays out the
 * library top-bar actions: a box with a button and dropdown tied to menuExpanded, an optional
 * button when a playlist is selected and items exist, a second box with a button and dropdown tied
 * to the second menu state, then a trailing button over the flag state. Mode 1 lays out the
 * streams screen: a search field, an optional message row, then either an empty-state panel or a
 * lazy list. Fields are shared between the modes with different types, so each branch casts them
 * back to what its constructor stored.
 */
package app.playlist.ui;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;

import base.Unit;
import checks.Intrinsics;
import collections.ViewModelLambda;
import functions.Action;
import functions.Callback;
import functions.FunctionThree;
import graphics.ColorFactory;
import graphics.ColorValues;
import helpers.GroupHelpers;
import icons.PlaceholderIcon;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnPolicy;
import layout.FixedPadding;
import layout.PaddingValues;
import layout.RowLayout;
import layout.RowPolicy;
import layout.SpacedArrangement;
import layout.Spacers;
import layout.VerticalArrangement;
import app.coroutines.LazyList;
import material.DropdownMenus;
import material.FieldColors;
import material.IconButtons;
import material.IconViews;
import material.OutlinedFieldDefaults;
import material.OutlinedFields;
import material.ProgressIndicators;
import material.Texts;
import material.TypeScale;
import material.TypeScales;
import measure.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import platform.ComposerSteps;
import app.ui.PlaylistScreenSlots;
import app.ui.TrackCardContent;
import results.ResultLauncher;
import runtime.Composer;
import runtime.Composers;
import runtime.CompositionLocalKey;
import runtime.EmptyValue;
import runtime.LocalsMap;
import runtime.MutableLongState;
import runtime.NodeUpdater;
import runtime.State;
import shapes.RoundedShape;
import shapes.RoundedShapes;
import app.wallet2.StateSetter;
import app.scanner.ScannerEffect;
import app.stream.StreamDialogLambdas;
import app.stream.StreamsViewModel;
import text.TextAppearance;
import app.download.Theme;
import app.download.ThemeProvider;
import ui.Alignment2D;
import ui.Alignments;
import ui.Modifier2;
import ui.Modifiers;
import ui.UiModifier;
import ui.VerticalAlignment;
import vector.VectorImage;

public final class StreamsContent implements FunctionThree {
    // 0: top bar actions of the library screen, 1: body of the streams screen
    public final int mode;
    /**
     * Expanded flag of the first dropdown in mode 0. In mode 1 it is one of the keys that rebuild
     * the list callback.
     */
    public final MutableLongState menuExpanded;
    public final MutableLongState uiState;
    public final androidx.lifecycle.V_2 viewModel;
    /**
     * Holds the first ResultLauncher in mode 0 and an Action in mode 1. Each branch casts it to
     * the type its constructor stored.
     */
    public final Object launcherOrAction;
    /**
     * Holds the second ResultLauncher in mode 0. In mode 1 it holds a state whose Number value is
     * the stream count, which decides between the empty panel and the list.
     */
    public final Object launcherOrCount;
    /**
     * Expanded flag of the second dropdown in mode 0; the search query String in mode 1.
     */
    public final MutableLongState queryOrMenuState;
    /**
     * An ArrayList of playlists in mode 0, passed to the second menu. A MutableLongState in mode
     * 1, passed to the list callback.
     */
    public final Object listOrState;
    /**
     * In mode 1 a non-null String here is shown as an error and overrides fallbackMessageState.
     * Mode 0 only forwards it to the second menu.
     */
    public final MutableLongState messageState;
    public final MutableLongState fallbackMessageState;
    /**
     * In mode 1 this Boolean is read as the loading flag: it shows a spinner in the message row
     * and suppresses the empty panel. In mode 0 the trailing button's action is built over it.
     */
    public final MutableLongState flagState;

    /**
     * Mode 1 constructor. Its arguments land in the shared fields under other names: queryState
     * goes to queryOrMenuState, countState to launcherOrCount, listState to listOrState and
     * loadingState to flagState.
     */
    public StreamsContent(StreamsViewModel streamsViewModel, MutableLongState menuExpanded, MutableLongState uiState, Action action, MutableLongState queryState, MutableLongState errorState, MutableLongState statusState, MutableLongState loadingState, MutableLongState countState, MutableLongState listState) {
        this.mode = 1;
        this.viewModel = streamsViewModel;
        this.menuExpanded = menuExpanded;
        this.uiState = uiState;
        this.launcherOrAction = action;
        this.queryOrMenuState = queryState;
        this.messageState = errorState;
        this.fallbackMessageState = statusState;
        this.flagState = loadingState;
        this.launcherOrCount = countState;
        this.listOrState = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        EmptyValue empty = Composers.empty;
        Modifier2 modifier2 = Modifier2.EMPTY;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // The body is skipped only when the masked flag bits equal 16 and the composer
                // reports that skipping is allowed. Otherwise everything below is emitted again.
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Alignment2D topStart = Alignments.topStart;
                    // This box wraps the first button and its dropdown.
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(topStart, false);
                    int hash = composer.compoundKeyHash;
                    LocalsMap locals = composer.getCurrentCompositionLocalMap();
                    UiModifier boxModifier = Modifiers.materialize(modifier2, composer);
                    NodeFactory factory = NodeSetters.create;
                    // Emits a layout node: measure policy, locals, key hash, modifier
                    composer.startReusableNode();
                    // On first composition a node is created. On recomposition the existing node
                    // at this position is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(setPolicy, boxPolicy, composer);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    NodeUpdater.set(setLocals, locals, composer);
                    NodeSetter setHash = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the value stored in the
                    // slot differs from the current one. Recompositions with an unchanged hash
                    // therefore skip that node write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                        GroupHelpers.applyKeyHash(hash, composer, hash, setHash);
                    }
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(setModifier, boxModifier, composer);
                    // Each startReplaceGroup / end(false) pair wraps one remembered slot, and the
                    // fixed keys keep slot positions stable across recompositions.
                    composer.startReplaceGroup(-1658781371);
                    Object openMenu = composer.rememberedValue();
                    MutableLongState expandedState = this.menuExpanded;
                    // The empty sentinel means nothing was remembered yet. The StateSetter is
                    // built once and reused on later recompositions, because no key rebuilds it.
                    if (openMenu == empty) {
                        openMenu = new StateSetter(expandedState, 14);
                        composer.updateRememberedValue(openMenu);
                    }
                    Action onOpenMenu = (Action) openMenu;
                    composer.end(false);
                    MutableLongState libraryState = this.uiState;
                    // The button's third argument is !isBusy from the ui state. Its icon comes
                    // from PlaylistScreenSlots over the same state, variant 1.
                    IconButtons.iconButton(onOpenMenu, null, !((LibraryUiState) libraryState.getValue()).isBusy, null, null,
                            ComposableLambdas.remember(1332931403, new PlaylistScreenSlots(libraryState, 1), composer), composer, 196614, 26);
                    // The dropdown's expanded value is read from the same state that both
                    // remembered StateSetters in this box are built over.
                    boolean expanded = (Boolean) expandedState.getValue();
                    composer.startReplaceGroup(-1658763034);
                    Object closeMenu = composer.rememberedValue();
                    if (closeMenu == empty) {
                        closeMenu = new StateSetter(expandedState, 15);
                        composer.updateRememberedValue(closeMenu);
                    }
                    Action onCloseMenu = (Action) closeMenu;
                    composer.end(false);
                    DropdownMenus.dropdownMenu(expanded, onCloseMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                            ComposableLambdas.remember(595541635, new TrackCardContent((ResultLauncher) this.launcherOrAction, (ResultLauncher) this.launcherOrCount, expandedState, 1), composer), composer, 48, 48);
                    // Closes the first box node, so the elements that follow are its siblings
                    // rather than its children.
                    composer.end(true);
                    composer.startReplaceGroup(1699113549);
                    Long selectedId = ((LibraryUiState) libraryState.getValue()).selectedId;
                    LibraryViewModel libraryViewModel = (LibraryViewModel) this.viewModel;
                    // The extra button appears only when a playlist id is selected and the items
                    // list is non-empty. For example, selectedId 4 with no items shows nothing.
                    // The enclosing group keeps later slots aligned whether or not the button is
                    // present.
                    if (selectedId != null && !((LibraryUiState) libraryState.getValue()).items.isEmpty()) {
                        composer.startReplaceGroup(1699117032);
                        boolean viewModelChanged = composer.changedInstance(libraryViewModel);
                        Object clearSelection = composer.rememberedValue();
                        // Unlike the menu actions, this action is rebuilt whenever the
                        // LibraryViewModel instance differs from the last composition, so it keeps
                        // pointing at the current view model.
                        if (viewModelChanged || clearSelection == empty) {
                            clearSelection = new ViewModelAction(libraryViewModel, 0);
                            composer.updateRememberedValue(clearSelection);
                        }
                        Action onClearSelection = (Action) clearSelection;
                        composer.end(false);
                        IconButtons.iconButton(onClearSelection, null, false, null, null, ComposableSingletons.contentLambda05, composer, 196608, 30);
                    }
                    composer.end(false);
                    // Second box node, emitted the same way as the first, holding the second
                    // button and dropdown.
                    MeasurePolicy secondBoxPolicy = BoxLayout.measurePolicy(topStart, false);
                    int secondHash = composer.compoundKeyHash;
                    LocalsMap secondLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier secondBoxModifier = Modifiers.materialize(modifier2, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, secondBoxPolicy, composer);
                    NodeUpdater.set(setLocals, secondLocals, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(secondHash))) {
                        GroupHelpers.applyKeyHash(secondHash, composer, secondHash, setHash);
                    }
                    NodeUpdater.set(setModifier, secondBoxModifier, composer);
                    composer.startReplaceGroup(-1658717757);
                    Object openSecondMenu = composer.rememberedValue();
                    MutableLongState secondMenuState = this.queryOrMenuState;
                    if (openSecondMenu == empty) {
                        openSecondMenu = new StateSetter(secondMenuState, 16);
                        composer.updateRememberedValue(openSecondMenu);
                    }
                    Action onOpenSecondMenu = (Action) openSecondMenu;
                    composer.end(false);
                    // Its icon is PlaylistScreenSlots variant 2 over the ui state. Unlike the
                    // first button, its third argument is a constant false.
                    IconButtons.iconButton(onOpenSecondMenu, null, false, null, null,
                            ComposableLambdas.remember(-1139867148, new PlaylistScreenSlots(libraryState, 2), composer), composer, 196614, 30);
                    // The second dropdown's expanded value comes from queryOrMenuState, which in
                    // mode 0 holds the second menu's Boolean flag.
                    boolean secondExpanded = (Boolean) secondMenuState.getValue();
                    composer.startReplaceGroup(-1658699932);
                    Object closeSecondMenu = composer.rememberedValue();
                    if (closeSecondMenu == empty) {
                        closeSecondMenu = new StateSetter(secondMenuState, 17);
                        composer.updateRememberedValue(closeSecondMenu);
                    }
                    Action onCloseSecondMenu = (Action) closeSecondMenu;
                    composer.end(false);
                    DropdownMenus.dropdownMenu(secondExpanded, onCloseSecondMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                            ComposableLambdas.remember(-1101830356, new LibraryMenuContent(libraryViewModel, (ArrayList) this.listOrState, libraryState, secondMenuState, this.messageState, this.fallbackMessageState), composer), composer, 48, 48);
                    // Ends the second box node and opens the next remembered group in one step,
                    // returning the slot's stored value for the flag action.
                    Object toggleFlag = ComposerSteps.endGroupAndRead(composer, true, 1699252262);
                    if (toggleFlag == empty) {
                        toggleFlag = new StateSetter(this.flagState, 18);
                        composer.updateRememberedValue(toggleFlag);
                    }
                    Action onToggleFlag = (Action) toggleFlag;
                    composer.end(false);
                    // This last button comes after both boxes, as their sibling in the enclosing
                    // layout.
                    IconButtons.iconButton(onToggleFlag, null, false, null, null, ComposableSingletons.contentLambda09, composer, 196614, 30);
                }
                return unit;
            }
            default: {
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // If the caller has not stated whether paddingValues changed (both bits under mask
                // 6 clear), the composer is asked: the flags gain 4 when it changed and 2 when it
                // did not.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(paddingValues) ? 4 : 2;
                }
                // Worked case: caller flags 16 with unchanged padding become 18, and 18 & 19 is
                // 18, so the body is skipped when skipping is allowed. Changed padding gives 20,
                // and 20 & 19 is 16, so the body is composed again.
                if ((flags & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
                    UiModifier paddedModifier = androidx.compose.foundation.layout.a_2.h(fillMaxSize, paddingValues);
                    VerticalArrangement top = Arrangements.top;
                    // Outer column, aligned top-start, whose modifier is built from the incoming
                    // paddingValues. It holds the search field, the message row, and either the
                    // empty panel or the list.
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, Alignments.start, composer, 0);
                    int hash = composer.compoundKeyHash;
                    LocalsMap locals = composer.getCurrentCompositionLocalMap();
                    UiModifier columnModifier = Modifiers.materialize(paddedModifier, composer);
                    NodeFactory factory = NodeSetters.create;
                    // Emits a layout node: measure policy, locals, key hash, modifier
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(setPolicy, columnPolicy, composer);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    NodeUpdater.set(setLocals, locals, composer);
                    NodeSetter setHash = NodeSetters.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                        GroupHelpers.applyKeyHash(hash, composer, hash, setHash);
                    }
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(setModifier, columnModifier, composer);
                    // The query text comes from queryOrMenuState, which in mode 1 holds a String.
                    String query = (String) this.queryOrMenuState.getValue();
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    float large = 16;
                    UiModifier fieldModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, large, 8);
                    OutlinedFieldDefaults defaults = OutlinedFieldDefaults.INSTANCE;
                    CompositionLocalKey colorsKey = ThemeProvider.localColors;
                    // Both containers use the theme surface, so the background does not change on
                    // focus. Only the border does, from accent at half alpha to primary.
                    long focusedContainer = ((Theme) composer.consume(colorsKey)).surface;
                    long unfocusedContainer = ((Theme) composer.consume(colorsKey)).surface;
                    long unfocusedBorder = ColorValues.copy(((Theme) composer.consume(colorsKey)).accent, 0.5F);
                    long focusedBorder = ((Theme) composer.consume(colorsKey)).primary;
                    long focusedText = ((Theme) composer.consume(colorsKey)).textPrimary;
                    Theme theme = (Theme) composer.consume(colorsKey);
                    State loadingState = this.flagState;
                    // Theme textPrimary is passed for both text color arguments, so the text color
                    // is the same whether the field is focused or not.
                    FieldColors fieldColors = OutlinedFieldDefaults.colors(focusedText, theme.textPrimary, focusedContainer, unfocusedContainer, 0L, unfocusedBorder, focusedBorder, 0L, 0L, composer, 2147477452);
                    float medium = 12;
                    RoundedShape fieldShape = RoundedShapes.rounded(medium);
                    composer.startReplaceGroup(-1019477675);
                    StreamsViewModel streamsViewModel = (StreamsViewModel) this.viewModel;
                    boolean viewModelChanged = composer.changedInstance(streamsViewModel);
                    Object queryChange = composer.rememberedValue();
                    if (viewModelChanged || queryChange == empty) {
                        // The query callback is bound to the current StreamsViewModel and rebuilt
                        // when that instance changes.
                        queryChange = new ViewModelLambda(11, streamsViewModel);
                        composer.updateRememberedValue(queryChange);
                    }
                    Callback onQueryChange = (Callback) queryChange;
                    composer.end(false);
                    OutlinedFields.outlinedTextField(query, onQueryChange, fieldModifier, false, false, null, null, StreamDialogLambdas.SearchPlaceholderLambda, StreamDialogLambdas.SearchIconLambda, null, null, null, null,
                            false, null, null, null, true, 0, 0, null, fieldShape, fieldColors, composer, 113246592, 12582912, 0, 1965688);
                    State errorState = this.messageState;
                    String message = (String) errorState.getValue();
                    // An error message wins over the status message: with the error null and the
                    // status "Syncing", the row shows "Syncing". The fallback must be non-null
                    // whenever the error is null, because length() is called on the result.
                    if (message == null) {
                        message = (String) this.fallbackMessageState.getValue();
                    }
                    composer.startReplaceGroup(-1019442522);
                    // An empty string hides the whole row. The replace group keeps later slots
                    // aligned whether the row shows or not.
                    if (message.length() > 0) {
                        float thin = 2;
                        UiModifier rowModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, 20, thin);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int rowHash = composer.compoundKeyHash;
                        LocalsMap rowLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier rowMaterialized = Modifiers.materialize(rowModifier, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, rowPolicy, composer);
                        NodeUpdater.set(setLocals, rowLocals, composer);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
                            GroupHelpers.applyKeyHash(rowHash, composer, rowHash, setHash);
                        }
                        NodeUpdater.set(setModifier, rowMaterialized, composer);
                        composer.startReplaceGroup(-1658139230);
                        // While loading, a small spinner and a spacer come before the message text
                        // in the row.
                        if ((Boolean) loadingState.getValue()) {
                            ProgressIndicators.circular(androidx.compose.foundation.layout.c_2.j(modifier2, large), ((Theme) composer.consume(colorsKey)).accent, thin, 0L,
                                    0, composer, 390, 24);
                            Spacers.spacer(androidx.compose.foundation.layout.c_2.n(modifier2, 10), composer);
                        }
                        composer.end(false);
                        TextAppearance messageStyle = ((TypeScale) composer.consume(TypeScales.local)).bodySmall;
                        composer.startReplaceGroup(-1658122617);
                        // Error messages are shown in red, status messages in the secondary text color
                        long messageColor = (String) errorState.getValue() != null ? ColorFactory.fromArgb(4293870660L) : ((Theme) composer.consume(colorsKey)).textSecondary;
                        composer.end(false);
                        Texts.text(message, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle,
                                composer, 0, 0, 65530);
                        // Closes the message row node.
                        composer.end(true);
                    }
                    composer.end(false);
                    // The empty panel shows only when the count is 0 and nothing is loading. A
                    // count of 0 during loading takes the list branch instead.
                    if (((Number) ((MutableLongState) this.launcherOrCount).getValue()).intValue() == 0 && !((Boolean) loadingState.getValue())) {
                        composer.startReplaceGroup(-1536926929);
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
                        int boxHash = composer.compoundKeyHash;
                        LocalsMap boxLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier boxModifier = Modifiers.materialize(fillMaxSize, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, boxPolicy, composer);
                        NodeUpdater.set(setLocals, boxLocals, composer);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxHash))) {
                            GroupHelpers.applyKeyHash(boxHash, composer, boxHash, setHash);
                        }
                        NodeUpdater.set(setModifier, boxModifier, composer);
                        // The inner column centers the icon, title and hint horizontally inside
                        // the centered box.
                        ColumnPolicy centeredPolicy = ColumnLayout.measurePolicy(top, Alignments.centerHorizontally, composer, 48);
                        int centeredHash = composer.compoundKeyHash;
                        LocalsMap centeredLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier centeredModifier = Modifiers.materialize(modifier2, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, centeredPolicy, composer);
                        NodeUpdater.set(setLocals, centeredLocals, composer);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(centeredHash))) {
                            GroupHelpers.applyKeyHash(centeredHash, composer, centeredHash, setHash);
                        }
                        NodeUpdater.set(setModifier, centeredModifier, composer);
                        VectorImage emptyIcon = PlaceholderIcon.get();
                        long iconTint = ((Theme) composer.consume(colorsKey)).textSecondary;
                        IconViews.icon(emptyIcon, null, androidx.compose.foundation.layout.c_2.j(modifier2, 48), iconTint, composer, 432, 0);
                        Spacers.spacer(androidx.compose.foundation.layout.c_2.d(modifier2, medium), composer);
                        CompositionLocalKey typeKey = TypeScales.local;
                        TextAppearance titleStyle = ((TypeScale) composer.consume(typeKey)).titleMedium;
                        Texts.text("No streams yet", null, ((Theme) composer.consume(colorsKey)).textPrimary, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                        Spacers.spacer(androidx.compose.foundation.layout.c_2.d(modifier2, 6), composer);
                        TextAppearance hintStyle = ((TypeScale) composer.consume(typeKey)).bodySmall;
                        Texts.text("Tap + to add a stream URL or an .m3u playlist", null, ((Theme) composer.consume(colorsKey)).textSecondary, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
                        // Closes the inner column, then the box, then the empty-panel replace
                        // group, in reverse order of opening.
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1535658626);
                        // List items are spaced by 4.
                        SpacedArrangement spacedBy = Arrangements.spacedBy(4);
                        FixedPadding contentPadding = androidx.compose.foundation.layout.a_2.c(0.0F, 0.0F, 0.0F, large, 7);
                        composer.startReplaceGroup(-1019360158);
                        MutableLongState expandedState = this.menuExpanded;
                        boolean expandedChanged = composer.changed(expandedState);
                        MutableLongState streamsState = this.uiState;
                        // The list callback is rebuilt when the expanded state, the ui state, the
                        // view model instance or the action changed. Bitwise | evaluates every
                        // changed call, so each key's slot is read on every composition.
                        boolean anyChanged = expandedChanged | composer.changed(streamsState) | composer.changedInstance(streamsViewModel);
                        Action action = (Action) this.launcherOrAction;
                        boolean contentChanged = anyChanged | composer.changed(action);
                        Object listContent = composer.rememberedValue();
                        if (contentChanged || listContent == empty) {
                            listContent = new ScannerEffect(expandedState, streamsViewModel, action, streamsState, (MutableLongState) this.listOrState);
                            composer.updateRememberedValue(listContent);
                        }
                        Callback onListContent = (Callback) listContent;
                        composer.end(false);
                        // The lazy column takes the remembered ScannerEffect as its content
                        // callback.
                        LazyList.lazyColumn(fillMaxSize, null, contentPadding, false, spacedBy, null, null, false, onListContent, composer, 24966, 234);
                        composer.end(false);
                    }
                    // Closes the outer column node opened at the start of this branch.
                    composer.end(true);
                }
                return unit;
            }
        }
    }

    /**
     * Mode 0 constructor, used by StreamsScaffold for the top-bar actions. The second menu's
     * expanded state goes into queryOrMenuState, the playlists into listOrState, and retryState
     * into flagState.
     */
    public StreamsContent(LibraryViewModel libraryViewModel, MutableLongState menuExpanded, MutableLongState uiState, ResultLauncher firstLauncher, ResultLauncher secondLauncher, MutableLongState secondMenuExpanded, ArrayList playlists, MutableLongState optionState, MutableLongState secondOptionState, MutableLongState retryState) {
        this.mode = 0;
        this.viewModel = libraryViewModel;
        this.menuExpanded = menuExpanded;
        this.uiState = uiState;
        this.launcherOrAction = firstLauncher;
        this.launcherOrCount = secondLauncher;
        this.queryOrMenuState = secondMenuExpanded;
        this.listOrState = playlists;
        this.messageState = optionState;
        this.fallbackMessageState = secondOptionState;
        this.flagState = retryState;
    }
}
