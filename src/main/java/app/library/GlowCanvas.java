/*
 * Canvas draw callback that receives its DrawScope as the emitted value. It first strokes each
 * path from the list in order. It then paints one radial-gradient circle over them, centered in
 * the canvas. The gradient fades from 6% alpha of the glow color at the center, to 2.5% at 55% of
 * the radius, to transparent at the edge. Because the circle is drawn last, the glow lies on top
 * of the strokes.
 */
package app.library;

import java.util.ArrayList;
import java.util.List;

import checks.Intrinsics;

import core.Unit;
import core.ValuePair;
import core.ValueTriple;

import drawing.DrawScope;
import drawing.FillStyle;
import drawing.StrokeStyle;

import functions.FlowCollector;

import graphics.Brush;
import graphics.ColorValue;
import graphics.GraphicsPath;
import graphics.RadialGradient;

import sizes.SizeOps;

import widgets.Offsets;

/** Draws the given stroked paths, then a radial glow circle centered in the canvas. */
public final class GlowCanvas implements FlowCollector {
    /**
     * Each element is cast to a ValueTriple of (GraphicsPath, Brush, Number stroke width). Any
     * other element type fails with ClassCastException inside emit.
     */
    public final List pointsList;
    /**
     * Packed color value; only its alpha-adjusted copies are drawn, never the color at full alpha.
     */
    public final long glowColor;

    public GlowCanvas(List pointsList, long glowColor) {
        this.pointsList = pointsList;
        this.glowColor = glowColor;
    }

    @Override
    public final Object emit(Object value) {
        DrawScope drawScope = (DrawScope) value;
        Intrinsics.checkNotNullParameter("$this$Canvas", drawScope);
        float width = SizeOps.width(drawScope.getSize());
        float height = SizeOps.height(drawScope.getSize());
        float two = 2;
        float halfHeight = height / two;
        for (ValueTriple point : (List<ValueTriple>) this.pointsList) {
            GraphicsPath path = (GraphicsPath) point.first;
            Brush brush = (Brush) point.second;
            float strokeWidth = ((Number) point.third).floatValue();
            // Each path gets a StrokeStyle built from its own width. Paths draw in list order, so
            // later entries paint over earlier ones.
            DrawScope.drawPath(drawScope, path, brush, 0.0F, new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30), 52);
        }
        ValuePair[] stops = new ValuePair[3];
        Float firstStop = 0.0F;
        long glowColor = this.glowColor;
        long innerColor = ColorValue.withAlpha(glowColor, 0.06F);
        stops[0] = new ValuePair(firstStop, new ColorValue(innerColor));
        Float middleStop = 0.55F;
        long middleColor = ColorValue.withAlpha(glowColor, 0.025F);
        stops[1] = new ValuePair(middleStop, new ColorValue(middleColor));
        Float lastStop = 1.0F;
        long outerColor = ColorValue.TRANSPARENT;
        stops[2] = new ValuePair(lastStop, new ColorValue(outerColor));
        float centerX = width / two;
        long center = Offsets.pack(centerX, halfHeight);
        // The radius depends on width alone. For example, a 400 by 200 canvas centers the glow at
        // (200, 100) with radius 300, so the circle runs 100 past each side edge and 200 past the
        // top and bottom.
        float radius = 0.75F * width;
        ArrayList colors = new ArrayList<>(3);
        int stopIndex = 0;
        // The three stops are split into parallel color and position lists because RadialGradient
        // takes them separately. Both lists must keep the same length and order, or colors pair
        // with the wrong positions.
        for (int colorIndex = 0; colorIndex < 3; colorIndex++) {
            long color = ((ColorValue) stops[colorIndex].second).value;
            colors.add(new ColorValue(color));
        }
        ArrayList positions = new ArrayList<>(3);
        for (; stopIndex < 3; stopIndex++) {
            positions.add(Float.valueOf(((Number) stops[stopIndex].first).floatValue()));
        }
        // The same packed center goes to both the gradient and the circle, so the fade is centered
        // on the shape it fills.
        drawScope.drawCircle(new RadialGradient(colors, positions, center, radius, 0), radius, Offsets.pack(centerX, halfHeight), 1.0F, FillStyle.INSTANCE, null, 3);
        return Unit.INSTANCE;
    }
}
