/*
 * Renders seven pieces of icon or text slot content. Each shared instance's index picks the
 * renderer when invoke is called with a composer and a changed bitmask. Unlike the label
 * renderers, these take no receiver scope, and their skip test masks changed with 3 rather than
 * 0x11. The back and search icons come from other classes. The settings icon is a vector path
 * built here on first use and stored in a static field of another class, which later calls read
 * instead of rebuilding.
 */
package app.ui;

import app.coroutines.AppResources;
import app.ui.player.SearchIcon;
import app.ui.player.WavlakeIcons;
import drawing.VectorPathBuilder;
import functions.ColumnContent;
import graphics.ColorPalette;
import graphics.SolidColor;
import lang.Unit;
import material.IconComposables;
import material.TextComposables;
import runtime.Composer;
import vector.IconColorTint;
import vector.ImageVector;
import vector.ImageVectorBuilder;

// Icon and text slot content, chosen by index.
public final class ScreenSlotContent implements ColumnContent {
  public static final ScreenSlotContent backIcon = new ScreenSlotContent(0);

  public static final ScreenSlotContent featuringText = new ScreenSlotContent(1);

  public static final ScreenSlotContent customAmountText = new ScreenSlotContent(2);

  public static final ScreenSlotContent messageText = new ScreenSlotContent(3);

  public static final ScreenSlotContent settingsIcon = new ScreenSlotContent(4);

  public static final ScreenSlotContent searchPlaceholderText = new ScreenSlotContent(5);

  public static final ScreenSlotContent searchIcon = new ScreenSlotContent(6);

  /**
   * Compared against 0 to 5 in invoke; any other value, including 6 and negatives, draws the
   * search icon.
   */
  public final int index;

  public ScreenSlotContent(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    final int idx = index;
    if (idx == 0) return ScreenSlotContent.showBackIcon((Composer) composer, ((Number) changed).intValue());
    if (idx == 1) return ScreenSlotContent.showFeaturingText((Composer) composer, ((Number) changed).intValue());
    if (idx == 2) return ScreenSlotContent.showCustomAmountText((Composer) composer, ((Number) changed).intValue());
    if (idx == 3) return ScreenSlotContent.showMessageText((Composer) composer, ((Number) changed).intValue());
    if (idx == 4) return ScreenSlotContent.showSettingsIcon((Composer) composer, ((Number) changed).intValue());
    if (idx == 5) return ScreenSlotContent.showSearchPlaceholderText((Composer) composer, ((Number) changed).intValue());
    return ScreenSlotContent.showSearchIcon((Composer) composer, ((Number) changed).intValue());
  }

  private static final Unit showBackIcon(Composer composer, int changed) {
    // Skips only when the low two bits equal 2 and the composer reports skipping: changed 2 may
    // skip, while changed 3 or 0 always renders.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    IconComposables.Icon(AppResources.getBackPainter(), "Back", null, 0L, composer, 48, 12);
    return Unit.INSTANCE;
  }

  private static final Unit showFeaturingText(Composer composer, int changed) {
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    // Text slots here share the default-argument call shape and differ only in their string.
    TextComposables.Text("Wavlake featuring", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }

  private static final Unit showCustomAmountText(Composer composer, int changed) {
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    TextComposables.Text("Custom amount in sats", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }

  private static final Unit showMessageText(Composer composer, int changed) {
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    TextComposables.Text("Message (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }

  private static final Unit showSettingsIcon(Composer composer, int changed) {
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    // A non-null cached value skips all of the path construction below.
    ImageVector icon = WavlakeIcons.tune;
    // Build the tune icon on first use and cache it.
    if (icon == null) {
      // Named Filled.Tune and given four sizes of 24, matching the 0 to 24 range of every
      // coordinate in the path.
      ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Tune", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int tint = IconColorTint.defaultTint;
      SolidColor fill = new SolidColor(ColorPalette.defaultFill);
      VectorPathBuilder path = new VectorPathBuilder(1);
      // The first subpath runs from (3,17) down to (3,19), right to (9,19), up to (9,17) and back.
      // That traces a 6 by 2 bar covering x 3 to 9 and y 17 to 19.
      path.moveTo(3.0F, 17.0F);
      path.verticalLineToRelative(2.0F);
      path.horizontalLineToRelative(6.0F);
      path.verticalLineToRelative(-2.0F);
      path.lineTo(3.0F, 17.0F);
      path.close();
      // A 10 by 2 bar at x 3 to 13, y 5 to 7.
      path.moveTo(3.0F, 5.0F);
      path.verticalLineToRelative(2.0F);
      path.horizontalLineToRelative(10.0F);
      path.lineTo(13.0F, 5.0F);
      path.lineTo(3.0F, 5.0F);
      path.close();
      // From (13,21) this outlines a knob at x 11 to 13, y 15 to 21, joined to a bar reaching x 21
      // at y 17 to 19.
      path.moveTo(13.0F, 21.0F);
      path.verticalLineToRelative(-2.0F);
      path.horizontalLineToRelative(8.0F);
      path.verticalLineToRelative(-2.0F);
      path.horizontalLineToRelative(-8.0F);
      path.verticalLineToRelative(-2.0F);
      path.horizontalLineToRelative(-2.0F);
      path.verticalLineToRelative(6.0F);
      path.horizontalLineToRelative(2.0F);
      path.close();
      // A knob at x 7 to 9, y 9 to 15, with a bar leftward to x 3 at y 11 to 13.
      path.moveTo(7.0F, 9.0F);
      path.verticalLineToRelative(2.0F);
      path.lineTo(3.0F, 11.0F);
      path.verticalLineToRelative(2.0F);
      path.horizontalLineToRelative(4.0F);
      path.verticalLineToRelative(2.0F);
      path.horizontalLineToRelative(2.0F);
      path.lineTo(9.0F, 9.0F);
      path.lineTo(7.0F, 9.0F);
      path.close();
      // A bar at x 11 to 21, y 11 to 13, completing the middle row.
      path.moveTo(21.0F, 13.0F);
      path.verticalLineToRelative(-2.0F);
      path.lineTo(11.0F, 11.0F);
      path.verticalLineToRelative(2.0F);
      path.horizontalLineToRelative(10.0F);
      path.close();
      // A knob at x 15 to 17, y 3 to 9, with a bar rightward to x 21 at y 5 to 7, completing the
      // top row.
      path.moveTo(15.0F, 9.0F);
      path.horizontalLineToRelative(2.0F);
      path.lineTo(17.0F, 7.0F);
      path.horizontalLineToRelative(4.0F);
      path.lineTo(21.0F, 5.0F);
      path.horizontalLineToRelative(-4.0F);
      path.lineTo(17.0F, 3.0F);
      path.horizontalLineToRelative(-2.0F);
      path.verticalLineToRelative(6.0F);
      path.close();
      // All collected nodes become one path with the single solid fill.
      ImageVectorBuilder.addPath(builder, path.nodes, fill);
      icon = builder.build();
      WavlakeIcons.tune = icon;
    }
    IconComposables.Icon(icon, "Wavlake settings", null, 0L, composer, 48, 12);
    return Unit.INSTANCE;
  }

  private static final Unit showSearchPlaceholderText(Composer composer, int changed) {
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    // The placeholder ends with one ellipsis character, not three dots.
    TextComposables.Text("Search Wavlake artists, tracks\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }

  private static final Unit showSearchIcon(Composer composer, int changed) {
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    IconComposables.Icon(SearchIcon.getIcon(), "Search", null, 0L, composer, 48, 12);
    return Unit.INSTANCE;
  }
}
