/*
 * A container node that hands every measurement and intrinsic-size query to its LayoutStrategy,
 * passing itself and its inner node. The inner node must be set before any of these calls. reflow
 * prepares for measuring, asks the strategy for a size, stores that size and then updates the
 * position. Both draw entry points run drawInternal and then refreshLayout, which clears layout
 * state and dispatches the layout scope unless the node is marked invalid. Baseline offsets come
 * from the BaselineInfo map when one exists, and from BaselineFallback otherwise.
 */
package ui.layout;

import kotlin.jvm.internal.Intrinsics;
import graphics.Canvas;
import graphics.ColorPalette;
import graphics.Defaults;
import drawscope.DrawScope;
import flow.FlowCollector;
import modifier.ModifierData;
import platform.DebugOptions;
import measure.Placeable;
import measure.AlignmentLine;
import paint.Paint;

/**
 * 布局容器节点：通过 [LayoutStrategy] 管理子节点的测量与位置决策，
 * 内部位置变化后使用 [refreshLayout] 标记失效。
 */
public final class LayoutParent extends ContainerNode {

    /**
     * The strategy must also be a ModifierData, because the constructor, getLayoutConfig and
     * setLayoutStrategy all cast it; any other type fails with ClassCastException.
     */
    public LayoutStrategy layoutStrategy;

    public BaselineInfo baselineInfo;

    public LayoutParent(NodeSettings nodeSettings, LayoutStrategy layoutStrategy) {
        super(nodeSettings);
        this.layoutStrategy = layoutStrategy;
        // BaselineInfo is created at once only for nodes whose settings have a parent; other nodes
        // keep null until ensureBaselineInfo runs, and until then getBaselineOffset uses the
        // fallback.
        this.baselineInfo = nodeSettings.parent != null ? new BaselineInfo(this) : null;
        // 带 0x200 标记的节点不能作为布局策略
        if ((((ModifierData) layoutStrategy).node.flags & 0x200) != 0) {
            // Throwing here aborts construction, so no node exists with a flagged strategy.
            throw new ClassCastException();
        }
    }

    @Override
    public final void ensureBaselineInfo() {
        // Creates the info only once, and later calls keep the existing map and its offsets.
        if (baselineInfo == null) {
            baselineInfo = new BaselineInfo(this);
        }
    }

    @Override
    public final BaselineOffsets getBaselineInfo() {
        return baselineInfo;
    }

    @Override
    public final ModifierData getLayoutConfig() {
        return ((ModifierData) this.layoutStrategy).node;
    }

    @Override
    public final int computeMinWidth(int i) {
        LayoutStrategy layoutStrategy = this.layoutStrategy;
        // checkNotNull throws NullPointerException when no inner node is attached, which applies
        // to every intrinsic query and to reflow alike.
        ContainerNode containerNode = this.inner;
        Intrinsics.checkNotNull(containerNode);
        return layoutStrategy.minWidth(this, containerNode, i);
    }

    @Override
    public final Placeable reflow(long constraints) {
        prepareMeasure(constraints);
        LayoutStrategy layoutStrategy = this.layoutStrategy;
        ContainerNode containerNode = this.inner;
        Intrinsics.checkNotNull(containerNode);
        // Measuring happens only after prepareMeasure, and the position is updated only after the
        // new size is stored; the node itself is returned as the Placeable.
        setMeasuredSize(layoutStrategy.measure(this, containerNode, constraints));
        updatePosition();
        return this;
    }

    @Override
    public final int computeMaxHeight(int i) {
        LayoutStrategy layoutStrategy = this.layoutStrategy;
        ContainerNode containerNode = this.inner;
        Intrinsics.checkNotNull(containerNode);
        return layoutStrategy.maxHeight(this, containerNode, i);
    }

    @Override
    public final int computeMaxWidth(int i) {
        LayoutStrategy layoutStrategy = this.layoutStrategy;
        ContainerNode containerNode = this.inner;
        Intrinsics.checkNotNull(containerNode);
        return layoutStrategy.maxWidth(this, containerNode, i);
    }

    @Override
    public final int computeMinHeight(int i) {
        LayoutStrategy layoutStrategy = this.layoutStrategy;
        ContainerNode containerNode = this.inner;
        Intrinsics.checkNotNull(containerNode);
        return layoutStrategy.minHeight(this, containerNode, i);
    }

    @Override
    public final void renderWithBounds(Canvas canvas, DrawScope drawScope) {
        ContainerNode containerNode = this.inner;
        Intrinsics.checkNotNull(containerNode);
        containerNode.drawInner(canvas, drawScope);
        // Bounds are drawn after the inner content, so they appear on top of it.
        if (((DebugOptions) Owners.of(this.owner)).getShowLayoutBounds()) {
            drawLayoutBounds(canvas, layoutBoundsStyle);
        }
    }

    @Override
    public final void drawNode(long offset, float rotation, DrawScope drawScope) {
        // The two draw paths differ only in which of the flow collector and draw scope is null;
        // both refresh layout afterwards.
        drawInternal(offset, rotation, null, drawScope);
        refreshLayout();
    }

    @Override
    public final void drawNodeClipped(long offset, float rotation, FlowCollector flowCollector) {
        drawInternal(offset, rotation, flowCollector, null);
        refreshLayout();
    }

    public final void refreshLayout() {
        // A node already marked invalid returns early, so the dispatch does not repeat.
        if (this.isInvalid) {
            return;
        }
        clearLayoutState();
        getLayoutScope().dispatch();
        ContainerNode containerNode = this.inner;
        Intrinsics.checkNotNull(containerNode);
    }

    @Override
    public final int getBaselineOffset(AlignmentLine alignmentLine) {
        int offset;
        BaselineOffsets baselineOffsets = this.baselineInfo;
        if (baselineOffsets != null) {
            Integer num = (Integer) baselineOffsets.offsets.get(alignmentLine);
            // An alignment line that is absent from the map yields Integer.MIN_VALUE.
            offset = num != null ? num.intValue() : Integer.MIN_VALUE;
        } else {
            offset = BaselineFallback.compute(this, alignmentLine);
        }
        return offset;
    }

    // =========================================================================
    // Mutation
    // =========================================================================

    /**
     * 替换布局策略；新的策略若带 0x200 标记则拒绝。
     */
    public final void setLayoutStrategy(LayoutStrategy layoutStrategy) {
        // The flag check runs only for a strategy that is not equal to the current one, so passing
        // an equal strategy replaces the reference without any check.
        if (!layoutStrategy.equals(this.layoutStrategy) && (((ModifierData) layoutStrategy).node.flags & 0x200) != 0) {
            throw new ClassCastException();
        }
        this.layoutStrategy = layoutStrategy;
    }

    // =========================================================================
    // Debug style
    // =========================================================================

    public static final Paint layoutBoundsStyle;

    static {
        Paint paintG = Defaults.createPaint();
        int secondaryColor = ColorPalette.secondary;
        // Debug bounds are drawn with the primary palette color and a stroke width of 1.0.
        paintG.setColor(ColorPalette.primary);
        paintG.setStrokeWidth(1.0f);
        paintG.setStyle(1);
        layoutBoundsStyle = paintG;
    }
}
