/*
 * Supplies composable slot content for the wallet and library screens, picking one of five
 * renderings by index. These are a Close text button, a no-wallet hint, a zap icon for an artist,
 * a multi-select panel and a plain icon. content and payload are untyped, and each branch casts
 * them to what it needs, so callers must pair the index with matching objects. invoke takes the
 * Composer and the change flags. It skips the group when the flags masked with 3 equal 2 and the
 * Composer may skip, and it returns Unit.INSTANCE.
 */
package app.wallet2;

import text.TextStyle;

import app.download.Theme;

import app.model.WavlakeArtist;

import app.playlist.ui.LibraryUiState;
import app.playlist.ui.LibraryViewModel;
import app.playlist.ui.SortMenuActions;

import app.ui.player.PlaylistScreens;
import app.ui.player.ZapIcon;

import core.Unit;

import material.Buttons;
import material.Icon;
import material.Text;
import material.TypeScale;
import material.TypeScaleLocal;

import runtime.Composer;
import runtime.ComposerKeys;
import runtime.EmptyComposerKey;
import runtime.MutableLongState;

import lambdas.ComposableLambdas;

import ui.Modifier2;

import vector.ImageVector;

import functions.Action;
import functions.ColumnContent;

// Composable content for the wallet and library screens, chosen by index.
public final class WalletScreenContent implements ColumnContent {

    /**
     * Holds an Action for index 0, a Boolean-holding state for 1, a WavlakeArtist for 2, a
     * LibraryViewModel for 3, and an ImageVector for any other index.
     */
    public final Object content;
    /**
     * Holds a Theme for indices 0 to 2, a state holding a LibraryUiState for 3, and a description
     * String for any other index.
     */
    public final Object payload;
    public final int index;

    public WalletScreenContent(Object obj, int which, Object obj2) {
        this.index = which;
        this.content = obj;
        this.payload = obj2;
    }

    /**
     * Fixes index 1. The state must hold a Boolean, and the hint shows only while that Boolean is
     * false.
     */
    public WalletScreenContent(Theme theme, MutableLongState mutableLongState) {
        this.index = 1;
        this.payload = theme;
        this.content = mutableLongState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // content becomes the click action. The label is remembered under a fixed key
                    // and draws DialogButtonLabel index 0, Close, in the theme's primary colour.
                    Buttons.textButton((Action) content, null, false, null, null,
                            null, null, null, null,
                            ComposableLambdas.remember(-94333652, new DialogButtonLabel((Theme) payload, 0), composer),
                            composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Hint shown only while no wallet is connected.
                    if (!((Boolean) ((MutableLongState) content).getValue()).booleanValue()) {
                        // The style is labelSmall from the TypeScale provided to the composition,
                        // read on each pass.
                        TextStyle textStyle = ((TypeScale) composer.consume(TypeScaleLocal.key)).labelSmall;
                        String str = "No wallet connected — copy the address\nabove and pay from any wallet app.";
                        long color = ((Theme) payload).secondary;
                        Text.show(str, null, color, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null,
                                textStyle, composer, 6, 0, 65530);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The content description is "Zap " followed by the artist's name.
                    ImageVector imageVector = ZapIcon.vector();
                    String artistName = ((WavlakeArtist) content).name;
                    String description = "Zap " + artistName;
                    long tint = ((Theme) payload).highlight;
                    Icon.show(imageVector, description,
                            androidx.compose.foundation.layout.c_2.j(Modifier2.EMPTY, 24), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Draws nothing unless multi-select is on. The state is read afresh for each
                    // field.
                    if (((LibraryUiState) ((MutableLongState) payload).getValue()).isMultiSelect) {
                        // size is the total song count and size2 the number of selected ids. Both
                        // are passed to the panel.
                        int size = ((LibraryUiState) ((MutableLongState) payload).getValue()).songs.size();
                        int size2 = ((LibraryUiState) ((MutableLongState) payload).getValue()).multiSelectedIds.size();
                        // Each callback is remembered in its own replace group, opened and closed
                        // in a fixed order. Reordering the groups or dropping an end call would
                        // misalign the slots that rememberedValue reads.
                        composer.startReplaceGroup(-174120310);
                        boolean changedFirst = composer.changed(content);
                        Object rememberedFirst = composer.rememberedValue();
                        EmptyComposerKey empty = ComposerKeys.EMPTY;
                        // Rebuilt when the view model differs from the last pass or nothing is
                        // stored yet (EMPTY); otherwise the earlier SortMenuActions is reused.
                        // This group uses mode 1, and the second group the same way uses mode 2.
                        if (changedFirst || rememberedFirst == empty) {
                            rememberedFirst = new SortMenuActions((LibraryViewModel) content, 1);
                            composer.updateRememberedValue(rememberedFirst);
                        }
                        Action action = (Action) rememberedFirst;
                        composer.end(false);
                        composer.startReplaceGroup(-174118419);
                        boolean changedSecond = composer.changed(content);
                        Object rememberedSecond = composer.rememberedValue();
                        if (changedSecond || rememberedSecond == empty) {
                            rememberedSecond = new SortMenuActions((LibraryViewModel) content, 2);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        Action action2 = (Action) rememberedSecond;
                        composer.end(false);
                        // The callbacks are passed in order, mode 1 first and mode 2 second.
                        PlaylistScreens.showTitledPanel(size, size2, action, action2, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // No modifier or tint is given. The payload string becomes the icon's
                    // description.
                    Icon.show((ImageVector) content, (String) payload, null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
