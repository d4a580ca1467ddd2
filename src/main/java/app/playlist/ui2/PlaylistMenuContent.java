/*
 * Draws the texts and icons used by the playlist screen's menus, dialogs and top bar: each shared
 * instance carries a kind from 0 to 16, and invoke switches on it to emit one Text or Icon into
 * the given composer. Kinds 0–3 are sort-option labels, 4–5 the rename and delete icons, 6–10
 * dialog titles and field labels, and 11–16 the title, back, sort, add and search items. The
 * second argument is a Number whose low two bits decide whether drawing may be skipped. Only the
 * sort icon is built here, lazily, and it is cached in a static field.
 */
package app.playlist.ui2;

import paths.PathBuilder;

import kotlinbase.Unit;

import graphics.ColorPalette;
import graphics.SolidColor;

import vector.IconColorTint;
import vector.ImageVector;
import vector.ImageVectorBuilder;

import functions.ColumnContent;

import material.Icon;
import material.LocalThemeColors;
import material.Text;
import material.ThemeColors;

import app.coroutines.AppResources;

import app.ui.player.AddIcon;
import app.ui.player.DeleteIcon;
import app.ui.player.EditIcon;
import app.ui.player.SearchIcon;
import icons.SortIcon;

import composition.Composer;

import app.download.Theme;
import app.download.ThemeProvider;

public final class PlaylistMenuContent implements ColumnContent {
    public static final PlaylistMenuContent nameAscOption = new PlaylistMenuContent(0);
    public static final PlaylistMenuContent nameDescOption = new PlaylistMenuContent(1);
    public static final PlaylistMenuContent newestFirstOption = new PlaylistMenuContent(2);
    public static final PlaylistMenuContent oldestFirstOption = new PlaylistMenuContent(3);
    public static final PlaylistMenuContent renameOption = new PlaylistMenuContent(4);
    public static final PlaylistMenuContent deleteOption = new PlaylistMenuContent(5);
    public static final PlaylistMenuContent newPlaylistOption = new PlaylistMenuContent(6);
    public static final PlaylistMenuContent playlistNameHint = new PlaylistMenuContent(7);
    public static final PlaylistMenuContent renamePlaylistOption = new PlaylistMenuContent(8);
    public static final PlaylistMenuContent newNameHint = new PlaylistMenuContent(9);
    public static final PlaylistMenuContent deletePlaylistTitle = new PlaylistMenuContent(10);
    public static final PlaylistMenuContent playlistsTitle = new PlaylistMenuContent(11);
    public static final PlaylistMenuContent backIcon = new PlaylistMenuContent(12);
    public static final PlaylistMenuContent sortIcon = new PlaylistMenuContent(13);
    public static final PlaylistMenuContent newPlaylistIcon = new PlaylistMenuContent(14);
    public static final PlaylistMenuContent searchPlaylistsHint = new PlaylistMenuContent(15);
    public static final PlaylistMenuContent searchIcon = new PlaylistMenuContent(16);
    // Selects which content is drawn.
    public final int kind;

    /**
     * Any int is accepted; 16 and every value outside 0–15 fall to the default branch and draw the
     * search icon.
     */
    public PlaylistMenuContent(int kind) {
        this.kind = kind;
    }

    /**
     * There is no receiver here: the first argument must be a Composer and the second a Number, or
     * the casts throw ClassCastException. Every branch returns the same Unit instance, whether it
     * drew or skipped.
     */
    @Override // functions.ColumnContent
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // Skip drawing when nothing changed and the composer may skip.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Example of the mask test: changed = 2 gives 2 & 3 = 2, so the label is
                    // skipped if the composer reports it may skip; changed = 0, 1 or 3 gives a
                    // value other than 2, and the label is drawn. This content uses mask 3 and
                    // value 2, not the 17 and 16 used in DialogButtonContent.
                    Text.show("Name A–Z", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Text.show("Name Z–A", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Text.show("Newest first", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Text.show("Oldest first", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Tinted with the accent color of the Theme read through ThemeProvider.key,
                    // while the delete icon below takes its color from ThemeColors through
                    // LocalThemeColors.key; the two colors come from different providers.
                    Icon.show(EditIcon.get(), "Rename", null, ((Theme) composer.consume(ThemeProvider.key)).accent, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Uses the same ThemeColors error color as the Delete button text in
                    // DialogButtonContent kind 0, so both follow the same theme value.
                    Icon.show(DeleteIcon.get(), "Delete", null, ((ThemeColors) composer.consume(LocalThemeColors.key)).error, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Text.show("New Playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Kinds 7 and 9 are field labels; PlaylistComposables wraps them as
                    // playlistNameLabel and newNameLabel, so editing a text here changes only that
                    // wrapper.
                    Text.show("Playlist name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Text.show("Rename Playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Text.show("New name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Text.show("Delete Playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Text.show("Playlists", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The back image comes from AppResources.get(), and no tint color is passed
                    // (0L).
                    Icon.show(AppResources.get(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Build the sort icon once and cache it.
                    ImageVector icon = SortIcon.cached;
                    // SortIcon.cached is a static field, so the first call that reaches this
                    // branch builds the vector, and later calls from any instance reuse it for as
                    // long as the field stays set.
                    if (icon == null) {
                        // Every path coordinate below lies between 3 and 21 on x and between 6 and
                        // 18 on y, inside the 24-unit size given here.
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int defaultType = IconColorTint.defaultType;
                        SolidColor brush = new SolidColor(ColorPalette.black);
                        PathBuilder pathBuilder = new PathBuilder(1);
                        // Bottom bar: starts at (3,18), goes right 6 to (9,18), up 2 to (9,16),
                        // back to (3,16) and down to (3,18), giving a 6-by-2 rectangle.
                        pathBuilder.moveTo(3.0f, 18.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(3.0f, 16.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // Top bar: from (3,6) down to (3,8), right 18 to (21,8), up to (21,6) and
                        // back to (3,6), giving an 18-by-2 rectangle.
                        pathBuilder.moveTo(3.0f, 6.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(18.0f);
                        pathBuilder.lineTo(21.0f, 6.0f);
                        pathBuilder.lineTo(3.0f, 6.0f);
                        pathBuilder.close();
                        // Middle bar: (3,13) right 12 to (15,13), up to (15,11), back to (3,11)
                        // and down, giving a 12-by-2 rectangle; the widths 18, 12 and 6 from top
                        // to bottom make three bars that shorten downward.
                        pathBuilder.moveTo(3.0f, 13.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(3.0f, 11.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // All three closed subpaths are added as one path filled with the black
                        // brush, then built into an ImageVector before it is stored in the cache.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, brush);
                        icon = builder.build();
                        SortIcon.cached = icon;
                    }
                    // The icon is drawn with Sort as its description, whether it was just built or
                    // taken from the cache.
                    Icon.show(icon, "Sort", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Reuses the AddIcon image that the Create Playlist button in
                    // DialogButtonContent also shows; here no size modifier is given, and the
                    // description is New Playlist.
                    Icon.show(AddIcon.get(), "New Playlist", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // PlaylistComposables wraps kind 15 as searchPlaceholder.
                    Text.show("Search playlists...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 16 and every other out-of-range kind land here.
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Icon.show(SearchIcon.get(), "Search", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
