/*
 * Draws the label content of dialog text buttons: each shared instance carries a kind from 0 to 6,
 * and invoke switches on it to emit a Delete, Create Playlist, Create, Rename or Cancel label into
 * the given composer. The first argument is the button's scope, the second the Composer, and the
 * third a Number whose bits decide whether drawing may be skipped. PlaylistComposables wraps these
 * shared static instances rather than creating new ones.
 */
package app.playlist.ui2;

import androidx.compose.foundation.layout.SizeKt;

import foundation.SpacerKt;
import foundation.TextButtonScope;

import functions.ComposableFunction2;

import intrinsics.Intrinsics;

import kotlinbase.Unit;

import material.Icon;
import material.LocalThemeColors;
import material.Text;
import material.ThemeColors;

import app.ui.player.AddIcon;

import composition.Composer;

import ui.Modifier;

public final class DialogButtonContent implements ComposableFunction2 {
    public static final DialogButtonContent deleteDialogButton = new DialogButtonContent(0);
    public static final DialogButtonContent createPlaylistDialogButton = new DialogButtonContent(1);
    public static final DialogButtonContent createDialogButton = new DialogButtonContent(2);
    public static final DialogButtonContent cancelDialogButton = new DialogButtonContent(3);
    public static final DialogButtonContent cancelDialogButtonAlt = new DialogButtonContent(4);
    public static final DialogButtonContent renameDialogButton = new DialogButtonContent(5);
    public static final DialogButtonContent cancelDefaultButton = new DialogButtonContent(6);
    // Selects which button content is drawn.
    public final int kind;

    /**
     * Any int is accepted; values outside 0–5 fall to the default branch and draw Cancel, the same
     * as kind 6.
     */
    public DialogButtonContent(int kind) {
        this.kind = kind;
    }

    /**
     * Casts all three arguments on every call, so a receiver that is not a TextButtonScope or
     * flags that are not a Number fail with ClassCastException before anything is drawn. Every
     * branch returns Unit.INSTANCE, whether it drew or skipped.
     */
    @Override // functions.ComposableFunction2
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                TextButtonScope scope = (TextButtonScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", scope);
                // Skip drawing when nothing changed and the composer may skip.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Example of the mask test: changed = 16 gives 16 & 17 = 16, so the label is
                    // skipped only if getSkipping() is also true; changed = 17 gives 17 and
                    // changed = 0 gives 0, and both draw. Unlike the other labels, this text takes
                    // the error color from the ThemeColors read through LocalThemeColors.key.
                    Text.show("Delete", null, ((ThemeColors) composer.consume(LocalThemeColors.key)).error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TextButtonScope scope = (TextButtonScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", scope);
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // The add icon at size 18, a spacer 4 wide and the text are emitted in that
                    // order, so the icon sits before the label with a small gap.
                    Icon.show(AddIcon.get(), null, SizeKt.size(Modifier.INSTANCE, 18), 0L, composer, 432, 8);
                    SpacerKt.Spacer(SizeKt.width(Modifier.INSTANCE, 4), composer);
                    Text.show("Create Playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                TextButtonScope scope = (TextButtonScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", scope);
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Text.show("Create", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TextButtonScope scope = (TextButtonScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", scope);
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Kinds 3, 4 and 6 (default) emit identical Cancel text in separate branches,
                    // so editing one branch changes only the buttons wrapped with that kind.
                    Text.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                TextButtonScope scope = (TextButtonScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", scope);
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Text.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                TextButtonScope scope = (TextButtonScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", scope);
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Text.show("Rename", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles kind 6 and any other number outside 0–5.
            default: {
                TextButtonScope scope = (TextButtonScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", scope);
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Text.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
