/*
 * Supplies the fixed text labels and icons of the stations screen as ready-made composable content
 * blocks. Each of the twenty shared constants is an instance of the same class, told apart only by
 * its index. invoke switches on that index, and every branch either skips work when the composer
 * allows it or draws exactly one text or one icon. The blocks hold no state beyond the index, so
 * one constant can be passed to any number of call sites. Every call returns the unit value.
 */
package app.playlist.ui3;

import material.IconComponent;
import material.TextComponent;
import material.ColorValue;
import material.ContentColors;

import app.coroutines.AppResources;

import app.ui.player.SearchIcon;
import app.ui.player.AddIcon;
import app.ui.player.CloseIcon;
import app.ui.player.DeleteIcon;
import app.ui.player.EditIcon;

import runtime.ComposeContext;

import app.download.ThemeProvider;
import app.download.Theme;

import lang.UnitValue;

import functions.ColumnContent;

public final class StationsScreenLambdas implements ColumnContent {

    /**
     * Indices 0 to 19 select the matching case in invoke. An index with no case of its own falls
     * through to the default branch and draws "All"; through the public constructor this includes
     * any value above 18 and any negative value.
     */
    public static final StationsScreenLambdas StationsTitle = new StationsScreenLambdas(0);
    public static final StationsScreenLambdas CloseButton = new StationsScreenLambdas(1);
    public static final StationsScreenLambdas AddStationIcon = new StationsScreenLambdas(2);
    public static final StationsScreenLambdas AddStationUrlTitle = new StationsScreenLambdas(3);
    public static final StationsScreenLambdas BackLabel = new StationsScreenLambdas(4);
    public static final StationsScreenLambdas StationNameField = new StationsScreenLambdas(5);
    public static final StationsScreenLambdas StreamUrlField = new StationsScreenLambdas(6);
    public static final StationsScreenLambdas UrlPlaceholder = new StationsScreenLambdas(7);
    public static final StationsScreenLambdas EditStationIcon = new StationsScreenLambdas(8);
    public static final StationsScreenLambdas RenameStationTitle = new StationsScreenLambdas(9);
    public static final StationsScreenLambdas StationNameLabel = new StationsScreenLambdas(10);
    public static final StationsScreenLambdas RenameLabel = new StationsScreenLambdas(11);
    public static final StationsScreenLambdas AddStationUrlLabel = new StationsScreenLambdas(12);
    public static final StationsScreenLambdas EditMenuIcon = new StationsScreenLambdas(13);
    public static final StationsScreenLambdas DeleteLabel = new StationsScreenLambdas(14);
    public static final StationsScreenLambdas DeleteMenuIcon = new StationsScreenLambdas(15);
    public static final StationsScreenLambdas WavlakePicksTitle = new StationsScreenLambdas(16);
    public static final StationsScreenLambdas SearchPlaceholder = new StationsScreenLambdas(17);
    public static final StationsScreenLambdas SearchLabel = new StationsScreenLambdas(18);
    public static final StationsScreenLambdas AllLabel = new StationsScreenLambdas(19);

    /**
     * Fixed at construction; it is the only thing that decides which branch invoke runs.
     */
    public final int index;

    public StationsScreenLambdas(int index) {
        this.index = index;
    }

    /**
     * Casts the composer and the change flags from plain objects. Passing anything but a
     * ComposeContext and a Number fails with a ClassCastException in every branch.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (index) {
            case 0 -> {
                ComposeContext comp = (ComposeContext) composer;
                // When the low two bits of the flags equal 2 and the composer reports it is
                // skipping, nothing is drawn and the composer jumps to the end of the group. For
                // example, flags 6 (binary 110) give 2 and may skip, while flags 7 give 3 and
                // always draw.
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Title text; every other argument is passed as null, zero or false.
                    TextComponent.text("Stations", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 1 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Reads the current theme's onSurface color from the composition for the tint,
                    // and gives the icon a content description.
                    IconComponent.icon(CloseIcon.get(), "Close", null, ((Theme) comp.consume(ThemeProvider.localColors)).onSurface, comp, 48, 4);
                }
            }
            case 2 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Decorative add icon with no description, tinted with the packed value of the
                    // content color read from the composition.
                    IconComponent.icon(AddIcon.get(), null, null, ((ColorValue) comp.consume(ContentColors.LOCAL)).packed, comp, 48, 4);
                }
            }
            case 3 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("Add Station URL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 4 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // The back image comes from AppResources rather than a player icon getter, and
                    // its color argument is 0L instead of a looked-up color.
                    IconComponent.icon(AppResources.backIcon(), "Back", null, 0L, comp, 48, 12);
                }
            }
            case 5 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("Station name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 6 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("Stream URL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 7 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("https://...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 8 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Decorative edit icon, tinted from the content color the same way as case 2.
                    IconComponent.icon(EditIcon.get(), null, null, ((ColorValue) comp.consume(ContentColors.LOCAL)).packed, comp, 48, 4);
                }
            }
            case 9 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("Rename Station", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 10 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Draws the same text as case 5 under a separate index.
                    TextComponent.text("Station name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 11 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("Rename", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 12 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Same add image as case 2, but with a content description and a color
                    // argument of 0L.
                    IconComponent.icon(AddIcon.get(), "Add station URL", null, 0L, comp, 48, 12);
                }
            }
            case 13 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Edit image as in case 8, but with color 0L and the trailing argument 12 that
                    // the other 0L-colored icons pass.
                    IconComponent.icon(EditIcon.get(), null, null, 0L, comp, 48, 12);
                }
            }
            case 14 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 15 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Delete icon without a description, colored and called like case 13.
                    IconComponent.icon(DeleteIcon.get(), null, null, 0L, comp, 48, 12);
                }
            }
            case 16 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("Wavlake picks", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 17 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("Search stations...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
            case 18 -> {
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Unlike the undescribed icons, this search icon carries a content
                    // description.
                    IconComponent.icon(SearchIcon.get(), "Search", null, 0L, comp, 48, 12);
                }
            }
            // Handles index 19 and every other index without its own case.
            default -> { // case 19
                ComposeContext comp = (ComposeContext) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextComponent.text("All", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070);
                }
            }
        }
        // Every branch, skipped or drawn, ends here and returns the shared unit instance.
        return UnitValue.INSTANCE;
    }
}
