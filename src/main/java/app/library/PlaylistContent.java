/*
 * Lays out a vertical column for managing playlists: an optional filter field, then a list or an
 * empty-state message, then either a create form or a button that opens it. The filter field edits
 * nameState through a remembered callback, the list renders stations with selectedState, and
 * actionVisible decides which bottom section appears. The create action receives the title,
 * onAction, actionVisible and nameState. The field shows this.title and reports edits through
 * onTitleChange, so new text appears only once a new instance with that title is composed.
 */
package app.library;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import java.util.Collection;
import java.util.List;

import material.MaterialComponents;
import material.OutlinedTextFieldDefaults;
import material.OutlinedTextFieldKt;
import material.TextFieldColors;
import material.TextKt;
import material.Typography;
import material.TypographyKt;

import app.coroutines.LazyList;

import app.callback.TextJoiner;

import app.download.Theme;
import app.download.ThemeProvider;

import app.playlist.ui.LazyListBuilder;

import app.scanner.TitleChangeCallback;

import app.wallet2.CopyAddressAction;
import app.wallet2.StateSetter;

import foundation.Arrangement;
import foundation.ColumnKt;
import foundation.ColumnMeasurePolicy;
import foundation.SpacerKt;

import graphics.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lambdas.ComposableLambda;

import node.ComposeUiNode;
import node.ComposeUiNodeCompanion;
import node.NodeFactory;
import node.NodeSetter;

import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.EmptyComposerKey;
import runtime.MutableState;
import runtime.ProvidableCompositionLocal;
import runtime.Updater;

import shape.RoundedCornerShape;
import shape.RoundedCornerShapeKt;

import text.TextStyle;

import ui.Alignment;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;

public final class PlaylistContent implements Function2 {
    public final Function0 onAction;
    public final Function1 onTitleChange;
    /**
     * Must hold a non-null Boolean: true shows the create form, false shows the button that opens
     * it.
     */
    public final MutableState actionVisible;
    public final MutableState nameState;
    /**
     * Only its emptiness is read here. It decides whether the filter field appears and which empty
     * message is shown.
     */
    public final List playlists;
    public final MutableState selectedState;
    /**
     * Rendered as the list rows. When it is empty, one of two messages takes its place.
     */
    public final List stations;
    public final String title;

    public PlaylistContent(List list, List list2, String str, Function1 function1, Function0 action, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.playlists = list;
        this.stations = list2;
        this.title = str;
        this.onTitleChange = function1;
        this.onAction = action;
        this.nameState = mutableState;
        this.selectedState = mutableState2;
        this.actionVisible = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
            // Column with top arrangement and start alignment. The node below is emitted by hand
            // using this policy.
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = ComposedModifier.materialize(modifier2, composer);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeCompanion.Constructor;
            // The node is created on first composition and reused afterwards. The setters below
            // must follow startReusableNode and come before the children, and end(true) at the end
            // of invoke closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy, composer);
            Updater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap, composer);
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash, so unchanged hashes are not rewritten on each recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                TextJoiner.applyCompoundKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(ComposeUiNodeCompanion.SetModifier, modifier, composer);
            // This group opens whether or not the filter field is shown, so the end call after the
            // if balances it in both cases.
            composer.startReplaceGroup(-151448103);
            Collection collection2 = playlists;
            boolean zIsEmpty = collection2.isEmpty();
            EmptyComposerKey empty = ComposerCompanion.Empty;
            MutableState mutableState = this.nameState;
            // The filter field appears only when playlists has entries.
            if (!zIsEmpty) {
                String str2 = (String) mutableState.getValue();
                FillElement fillElement = SizeKt.FillWholeMaxWidth;
                OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
                ProvidableCompositionLocal localTheme = ThemeProvider.LocalTheme;
                long j = ((Theme) composer.consume(localTheme)).primaryColor;
                long j2 = ((Theme) composer.consume(localTheme)).primaryColor;
                long jB = ColorPalette.withAlpha(((Theme) composer.consume(localTheme)).outlineColor, 0.5f);
                long cursor = ((Theme) composer.consume(localTheme)).cursorColor;
                // Text color fills the first two slots and primary the next two, followed by the
                // outline color at alpha 0.5 and the cursor color. The remaining slots get 0L.
                TextFieldColors colors = OutlinedTextFieldDefaults.colors(((Theme) composer.consume(localTheme)).textColor, ((Theme) composer.consume(localTheme)).textColor, j, j2, 0L, jB, cursor, 0L, 0L, composer, 2147477452);
                RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(12);
                composer.startReplaceGroup(-151444150);
                Object remembered = composer.rememberedValue();
                // Built once, when the slot is empty, and never rebuilt, so the callback keeps the
                // nameState it first captured.
                if (remembered == empty) {
                    remembered = new TitleChangeCallback(mutableState, 15);
                    composer.updateRememberedValue(remembered);
                }
                Function1 function1 = (Function1) remembered;
                composer.end(false);
                OutlinedTextFieldKt.OutlinedTextField(str2, function1, fillElement, false, false, null, null, ComposableLambdas.filterPlaceholder, ComposableLambdas.filterLeadingIcon, null, null, null, null, false, null, null, null, true, 0, 0, null, shape, colors, composer, 113246640, 12582912, 0, 1965688);
                // The 8 spacer after the filter field exists only when the field is shown.
                SpacerKt.Spacer(SizeKt.height(modifier2, 8), composer);
            }
            composer.end(false);
            List list = stations;
            // Three-way choice. Entries in stations show the list. Empty stations with non-empty
            // playlists show "No matching playlists". Both empty show the prompt to create one.
            if (!list.isEmpty()) {
                composer.startReplaceGroup(-398604442);
                // Height is bounded between 0 and 200, so a long list takes at most 200 in height.
                Modifier listModifier = SizeKt.heightIn(modifier2, 0.0f, 200, 1);
                composer.startReplaceGroup(-151401714);
                boolean listChanged = composer.changedInstance(list);
                Object remembered = composer.rememberedValue();
                // Row content is rebuilt when the list instance changes. selectedState is captured
                // at build time and is not compared.
                if (listChanged || remembered == empty) {
                    remembered = new LazyListBuilder(list, selectedState, 1);
                    composer.updateRememberedValue(remembered);
                }
                Function1 content = (Function1) remembered;
                composer.end(false);
                LazyList.column(listModifier, null, null, false, null, null, null, false, content, composer, 6, 254);
                composer.end(false);
            } else if (!collection2.isEmpty()) {
                composer.startReplaceGroup(-396824949);
                TextStyle style = ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyMedium;
                long color = ((Theme) composer.consume(ThemeProvider.LocalTheme)).contentColor;
                TextKt.Text("No matching playlists", PaddingKt.padding(modifier2, 0.0f, 8, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-396492195);
                TextStyle style = ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyMedium;
                long color = ((Theme) composer.consume(ThemeProvider.LocalTheme)).contentColor;
                TextKt.Text("No playlists yet. Create one below.", PaddingKt.padding(modifier2, 0.0f, 8, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528);
                composer.end(false);
            }
            // The same gap is used after the list section and between the title field and the
            // create button.
            float spacing = 8;
            SpacerKt.Spacer(SizeKt.height(modifier2, spacing), composer);
            MutableState mutableState2 = this.actionVisible;
            // The cast and unboxing require a non-null Boolean in actionVisible.
            if ((Boolean) mutableState2.getValue()) {
                composer.startReplaceGroup(-396020096);
                FillElement fillElement2 = SizeKt.FillWholeMaxWidth;
                ComposableLambda composableLambda = ComposableLambdas.nameLabel;
                OutlinedTextFieldDefaults textFieldDefaults2 = OutlinedTextFieldDefaults.INSTANCE;
                ProvidableCompositionLocal localTheme2 = ThemeProvider.LocalTheme;
                long onSecondary = ((Theme) composer.consume(localTheme2)).outlineColor;
                long cursor2 = ((Theme) composer.consume(localTheme2)).cursorColor;
                // Unlike the filter field, only the text, outline and cursor colors are set here;
                // the primary slots get 0L.
                TextFieldColors colors2 = OutlinedTextFieldDefaults.colors(((Theme) composer.consume(localTheme2)).textColor, ((Theme) composer.consume(localTheme2)).textColor, 0L, 0L, 0L, onSecondary, cursor2, 0L, 0L, composer, 2147477500);
                String str3 = this.title;
                // The field displays this.title and passes each edit to onTitleChange. The shown
                // text changes only when the caller supplies a new title.
                OutlinedTextFieldKt.OutlinedTextField(str3, this.onTitleChange, fillElement2, false, false, null, composableLambda, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, colors2, composer, 1573248, 12582912, 0, 4063160);
                SpacerKt.Spacer(SizeKt.height(modifier2, spacing), composer);
                composer.startReplaceGroup(-151295440);
                // The create action is rebuilt when the title or onAction differs from the last
                // composition, so the captured title matches the one displayed.
                boolean titleChanged = composer.changed(str3);
                Function0 createAction = this.onAction;
                boolean anyChanged = titleChanged | composer.changed(createAction);
                Object remembered2 = composer.rememberedValue();
                if (anyChanged || remembered2 == empty) {
                    remembered2 = new CopyAddressAction(str3, createAction, mutableState2, mutableState);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 action = (Function0) remembered2;
                composer.end(false);
                // Enabled only while the title has a non-whitespace character: "" or "   "
                // disables the button, " a " enables it.
                MaterialComponents.Button(action, null, !StringsKt.isBlank(str3), null, null, null, null, null, null, ComposableLambdas.createButtonContent, composer, 805306368, 506);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-394718840);
                composer.startReplaceGroup(-151278483);
                Object remembered3 = composer.rememberedValue();
                // Built once. The StateSetter holds actionVisible, the state that selects between
                // this button and the create form.
                if (remembered3 == empty) {
                    remembered3 = new StateSetter(mutableState2, 28);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 action2 = (Function0) remembered3;
                composer.end(false);
                MaterialComponents.Button(action2, null, false, null, null, null, null, null, null, ComposableLambdas.newPlaylistButtonContent, composer, 805306374, 510);
                composer.end(false);
            }
            // end(true) closes the column node opened by startReusableNode.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
