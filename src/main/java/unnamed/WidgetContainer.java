package unnamed;

import android.support.constraint.solver.LinearSystem;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * A ConstraintWidget that keeps its own list of child widgets and passes several calls on to them.
 */
public class WidgetContainer extends ConstraintWidget {

    protected ArrayList<ConstraintWidget> children = new ArrayList<>();

    public WidgetContainer() {
        super();
    }

    public WidgetContainer(int width, int height) {
        super(width, height);
    }

    public WidgetContainer(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    @Override
    public void reset() {
        // The child list is emptied before the super call runs.
        children.clear();
        super.reset();
    }

    /**
     * 在children下添加一个ConstraintWidget
     *
     * @param widget 要添加的ConstraintWidget
     */
    public void addChild(ConstraintWidget widget) {
        ConstraintWidget parent = widget.getParent();
        // The widget is added before it leaves its old getParent() container. Re-adding to this
        // same container leaves one entry at the end, because remove drops only the first
        // occurrence.
        children.add(widget);
        if (parent != null) {
            // Whatever getParent() returns must be a WidgetContainer, or this cast throws.
            WidgetContainer container = (WidgetContainer) parent;
            container.removeChild(widget);
        }
        // This must follow removeChild, which sets setParent(null); in the other order the widget would
        // end with null.
        widget.setParent(this);
    }

    /**
     * 在children中移除一个ConstraintWidget
     *
     * @param widget 要移除的ConstraintWidget
     */
    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.setParent((ConstraintWidget) null);
    }

    /**
     * 获取该容器的的children
     *
     * @return children
     */
    public ArrayList<ConstraintWidget> getChildren() {
        // Returns the live list, not a copy.
        return children;
    }

    /**
     * Walks the getParent() chain and returns the outermost ContainerWidget, this one included.
     * Returns null if there is none.
     */
    public ContainerWidget getRootContainer() {
        ConstraintWidget item = this.getParent();
        ContainerWidget lastParent = null;
        if (this instanceof ContainerWidget) {
            lastParent = (ContainerWidget) this;
        }
        while (item != null) {
            ConstraintWidget parent = item.getParent();
            if (item instanceof ContainerWidget) {
                lastParent = (ContainerWidget) item;
            }
            item = parent;
        }
        return lastParent;
    }

    /**
     * 查找{@code x,y}处的ConstraintWidget
     *
     * @param x x位置
     * @param y y位置
     * @return 位于{@code x,y}的ConstraintWidget，如果没找到返回null
     */
    public ConstraintWidget findWidgetAt(float x, float y) {
        ConstraintWidget found = null;
        int offsetLeft = getDrawX();
        int offsetTop = getDrawY();
        int offsetRight = offsetLeft + getWidth();
        int offsetBottom = offsetTop + getHeight();
        // Bounds are inclusive on all four edges.
        if (x >= offsetLeft && x <= offsetRight && y >= offsetTop && y <= offsetBottom) {
            found = this;
        }
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof WidgetContainer) {
                WidgetContainer container = (WidgetContainer) widget;
                widget = container.findWidgetAt(x, y);
                if (widget != null) {
                    // Later children override earlier matches, so the last hit in list order wins.
                    // Nested containers are searched recursively.
                    found = widget;
                }
            } else {
                offsetLeft = widget.getDrawX();
                offsetTop = widget.getDrawY();
                offsetRight = offsetLeft + widget.getWidth();
                offsetBottom = offsetTop + widget.getHeight();
                if (x >= offsetLeft && x <= offsetRight && y >= offsetTop && y <= offsetBottom) {
                    found = widget;
                }
            }
        }
        return found;
    }

    /**
     * 查找{@code x,y,width,height}图形区域内的所有ConstraintWidget
     *
     * @param x      x位置
     * @param y      y位置
     * @param width  宽
     * @param height 高
     * @return 一组在指定区域内找到的ConstraintWidget
     */
    public ArrayList<ConstraintWidget> findWidgetsIn(int x, int y, int width, int height) {
        // Only direct children are tested; widgets inside nested containers are not.
        ArrayList<ConstraintWidget> widgets = new ArrayList<>();
        BoundsRect rect1 = new BoundsRect();
        rect1.set(x, y, width, height);
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            BoundsRect rect2 = new BoundsRect();
            rect2.set(widget.getDrawX(),
                    widget.getDrawY(),
                    widget.getWidth(),
                    widget.getHeight());
            if (rect1.intersects(rect2)) {
                widgets.add(widget);
            }
        }
        return widgets;
    }

    /**
     * 计算包含{@code widgets}所有元素的边界
     *
     * @param widgets 传进来的元素组
     * @return 计算出来的边界尺寸
     */
    public static BoundsRect computeBounds(ArrayList<ConstraintWidget> widgets) {
        BoundsRect rect = new BoundsRect();
        // An empty list returns a default BoundsRect.
        if (widgets.size() == 0) {
            return rect;
        }
        int count = widgets.size();
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        // Maxima start at 0, so the right and bottom never fall below 0. For example,
        // (10,20)-(50,60) and (30,5)-(80,40) give x 10, y 5, width 70, height 55.
        int maxX = 0;
        int maxY = 0;
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets.get(i);
            if (widget.getX() < minX) {
                minX = widget.getX();
            }
            if (widget.getY() < minY) {
                minY = widget.getY();
            }
            if (widget.getRight() > maxX) {
                maxX = widget.getRight();
            }
            if (widget.getBottom() > maxY) {
                maxY = widget.getBottom();
            }
        }
        rect.set(minX, minY, maxX - minX, maxY - minY);
        return rect;
    }

    @Override
    public void setOffset(int x, int y) {
        super.setOffset(x, y);
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            // Children get this widget's getRootX() and getRootY(), not the x and y passed in.
            widget.setOffset(getRootX(), getRootY());
        }
    }

    @Override
    public void updateDrawPosition() {
        super.updateDrawPosition();
        // children is null if this runs from the superclass constructor, before field
        // initializers.
        if (children == null) {
            return;
        }
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.setOffset(getDrawX(), getDrawY());
            // ContainerWidget children get no updateDrawPosition() here; updateLayout reaches nested
            // WidgetContainers separately.
            if (!(widget instanceof ContainerWidget)) {
                widget.updateDrawPosition();
            }
        }
    }

    public void updateLayout() {
        updateDrawPosition();
        if (children == null) {
            return;
        }
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof WidgetContainer) {
                WidgetContainer container = (WidgetContainer) widget;
                container.updateLayout();
            }
        }
    }

    @Override
    public void addToSolver(LinearSystem system) {
        // This widget goes into the system first, then each child.
        super.addToSolver(system);
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.addToSolver(system);
        }
    }

    /**
     * 清空children
     */
    public void clearChildren() {
        // Clears only the list. Unlike removeChild, it does not call setParent(null) on the children.
        children.clear();
    }
}
