/*
 * Draws one of three player icons as a composable Function2, selected by controlKind: 0 shows
 * skip-next, 1 shows repeat or repeat-one, and any other value shows shuffle. The skip-next and
 * both repeat vectors are assembled from path commands the first time they are needed and stored
 * in static fields of the holder classes, so all instances share one built vector each. Repeat and
 * shuffle are tinted from the PlayerUiState: primary when active, otherwise the theme content
 * color, dimmed for non-local playback.
 */
package app.library;

import paths.PathBuilder;

import graphics.ColorPalette;
import graphics.SolidColor;

import material.ColorScheme;
import material.ColorSchemeKt;
import material.IconKt;

import app.download.Theme;
import app.download.ThemeProvider;

import app.ui.player.RepeatOneIcons;
import app.ui.player.RepeatIcons;
import app.ui.player.ShuffleIcons;
import app.ui.player.SkipNextIcons;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerImpl;

import ui.ModifierCompanion;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorKt;

public final class PlaybackControl implements Function2 {
    /**
     * Values outside 0 and 1 fall through to the shuffle icon.
     */
    public final int controlKind;
    /**
     * This field is fixed for the instance. invoke reads isLocal, repeatMode and shuffleEnabled
     * from it on each call.
     */
    public final PlayerUiState controlState;

    public PlaybackControl(PlayerUiState playerUiState, int i) {
        this.controlKind = i;
        this.controlState = playerUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        final PlayerUiState playerUiState = controlState;
        switch (controlKind) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) obj;
                // When the low two bits equal 2 and the composer is skipping, the previous icon is
                // left in place.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon is built on first use and cached afterwards.
                    ImageVector icon = SkipNextIcons.cached;
                    if (icon == null) {
                        // Size and viewport are both 24 by 24, so the path coordinates below lie
                        // in that 0 to 24 space.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SkipNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorKt.DefaultFillType;
                        SolidColor fill = new SolidColor(ColorPalette.BLACK);
                        PathBuilder path = new PathBuilder(1);
                        // The first subpath is a triangle. From (6,18), the relative step (8.5,-6)
                        // reaches the tip at (14.5,12); the path then goes to (6,6) and drops 12
                        // to close at (6,18).
                        path.moveTo(6.0F, 18.0F);
                        path.lineToRelative(8.5F, -6.0F);
                        path.lineTo(6.0F, 6.0F);
                        path.verticalLineToRelative(12.0F);
                        path.close();
                        // The second subpath is a bar right of the tip, spanning x 16 to 18 and y
                        // 6 to 18.
                        path.moveTo(16.0F, 6.0F);
                        path.verticalLineToRelative(12.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(6.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        SkipNextIcons.cached = icon;
                    }
                    // The content description follows isLocal: "Next track" for local playback,
                    // "Next station" otherwise. The icon is sized 32.
                    IconKt.Icon(icon, playerUiState.isLocal ? "Next track" : "Next station",
                            SizeKt.size(ModifierCompanion.INSTANCE, 32), 0L, composer, 384, 8);
                }
                return unit;
            }
            case 1: {
                ComposerImpl composer2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ImageVector icon;
                    // Only repeatMode 1 picks the repeat-one vector; 0, 2 or any other value use
                    // the plain repeat vector. The tint below is what separates 0 from the other
                    // values.
                    if (playerUiState.repeatMode == 1) {
                        icon = RepeatOneIcons.cached;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.RepeatOne", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorKt.DefaultFillType;
                            SolidColor fill = new SolidColor(ColorPalette.BLACK);
                            PathBuilder path = new PathBuilder(1);
                            // Top arrow: from (7,7) right to (17,7), down to (17,10), out to the
                            // head point (21,6), back to (17,2), down to (17,5). It then runs left
                            // to (5,5), down to (5,11), right to (7,11) and up to the start.
                            path.moveTo(7.0F, 7.0F);
                            path.horizontalLineToRelative(10.0F);
                            path.verticalLineToRelative(3.0F);
                            path.lineToRelative(4.0F, -4.0F);
                            path.lineToRelative(-4.0F, -4.0F);
                            path.verticalLineToRelative(3.0F);
                            path.lineTo(5.0F, 5.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.lineTo(7.0F, 7.0F);
                            path.close();
                            // The bottom arrow mirrors the top one. It runs from (17,17) left to
                            // (7,17), up to (7,14), to the head at (3,18), back to (7,22), up to
                            // (7,19), right to (19,19), up to (19,13), left to (17,13), and down
                            // to close at (17,17).
                            path.moveTo(17.0F, 17.0F);
                            path.lineTo(7.0F, 17.0F);
                            path.verticalLineToRelative(-3.0F);
                            path.lineToRelative(-4.0F, 4.0F);
                            path.lineToRelative(4.0F, 4.0F);
                            path.verticalLineToRelative(-3.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(-6.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(4.0F);
                            path.close();
                            // This is the extra subpath the plain repeat vector lacks: a small
                            // figure between the arrows. A stem at x 13 runs from y 15 to 9, steps
                            // out to (10,10), comes back in to (11.5,11), then drops to (11.5,15).
                            path.moveTo(13.0F, 15.0F);
                            path.lineTo(13.0F, 9.0F);
                            path.horizontalLineToRelative(-1.0F);
                            path.lineToRelative(-2.0F, 1.0F);
                            path.verticalLineToRelative(1.0F);
                            path.horizontalLineToRelative(1.5F);
                            path.verticalLineToRelative(4.0F);
                            path.lineTo(13.0F, 15.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            icon = builder.build();
                            RepeatOneIcons.cached = icon;
                        }
                    } else {
                        icon = RepeatIcons.cached;
                        if (icon == null) {
                            // Same two arrow subpaths as repeat-one, without the middle figure. It
                            // has its own cache field, so it is built only while that field is
                            // null.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Repeat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorKt.DefaultFillType;
                            SolidColor fill = new SolidColor(ColorPalette.BLACK);
                            PathBuilder path = new PathBuilder(1);
                            path.moveTo(7.0F, 7.0F);
                            path.horizontalLineToRelative(10.0F);
                            path.verticalLineToRelative(3.0F);
                            path.lineToRelative(4.0F, -4.0F);
                            path.lineToRelative(-4.0F, -4.0F);
                            path.verticalLineToRelative(3.0F);
                            path.lineTo(5.0F, 5.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.lineTo(7.0F, 7.0F);
                            path.close();
                            path.moveTo(17.0F, 17.0F);
                            path.lineTo(7.0F, 17.0F);
                            path.verticalLineToRelative(-3.0F);
                            path.lineToRelative(-4.0F, 4.0F);
                            path.lineToRelative(4.0F, 4.0F);
                            path.verticalLineToRelative(-3.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(-6.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(4.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            icon = builder.build();
                            RepeatIcons.cached = icon;
                        }
                    }
                    long tint;
                    // Any nonzero repeatMode counts as active and takes the scheme's primary
                    // color; 0 uses the theme content color.
                    if (playerUiState.repeatMode != 0) {
                        // Each branch opens a group with its own key, so the two different consume
                        // calls do not share composition slots when the mode flips.
                        composer2.startReplaceGroup(-1955953623);
                        tint = ((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).primary;
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1955950615);
                        // Alpha is 1.0 when isLocal is true and 0.38 otherwise, so an inactive
                        // repeat on non-local playback is drawn with alpha 0.38.
                        tint = ColorPalette.withAlpha(((Theme) composer2.consume(ThemeProvider.LocalTheme)).contentColor, playerUiState.isLocal ? 1.0f : 0.38f);
                        composer2.end(false);
                    }
                    IconKt.Icon(icon, "Repeat", null, tint, composer2, 48, 4);
                }
                return unit;
            }
            default: {
                ComposerImpl composer3 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The shuffle vector comes from ShuffleIcons rather than being built inline.
                    ImageVector icon = ShuffleIcons.getIcon();
                    long tint;
                    // The tint follows shuffleEnabled with the same primary-versus-content-color
                    // rule and the same 1.0 or 0.38 alpha as the repeat icon.
                    if (playerUiState.shuffleEnabled) {
                        composer3.startReplaceGroup(-1955934711);
                        tint = ((ColorScheme) composer3.consume(ColorSchemeKt.LocalColorScheme)).primary;
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-1955931703);
                        tint = ColorPalette.withAlpha(((Theme) composer3.consume(ThemeProvider.LocalTheme)).contentColor, playerUiState.isLocal ? 1.0f : 0.38f);
                        composer3.end(false);
                    }
                    IconKt.Icon(icon, "Shuffle", null, tint, composer3, 48, 4);
                }
                return unit;
            }
        }
    }
}
