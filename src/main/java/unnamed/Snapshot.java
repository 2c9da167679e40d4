/*
 * Captures a ConstraintWidget's position, size and the connection of each of its anchors so they
 * can be restored later. The constructor records one Connection per anchor; updateFrom refreshes
 * those same entries from a widget, and applyTo writes position and size back and reconnects
 * anchors. Connections look anchors up on the given widget by anchor type, so a snapshot can be
 * refreshed from or applied to a different widget than the one it was built from.
 */
package unnamed;

import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class Snapshot {
    private int x;

    private int y;

    private int width;

    private int height;

    /**
     * Holds one entry per anchor of the widget seen by the constructor, in that widget's order.
     */
    private ArrayList<Connection> anchors;

    /**
     * One Connection is made per anchor, in the widget's list order. updateFrom reuses this
     * list, so its length is fixed from here on.
     */
    public Snapshot(ConstraintWidget widget){
        this.anchors = new ArrayList<>();
        this.x = widget.getX();
        this.y = widget.getY();
        this.width = widget.getWidth();
        this.height = widget.getHeight();

        ArrayList anchor = widget.getAnchors();

        int N = anchor.size();

        for(int i = 0;i < N;i++) {
            ConstraintAnchor a = (ConstraintAnchor) anchor.get(i);
            this.anchors.add(new Connection(a));
        }
    }

    public void updateFrom(ConstraintWidget widget){
        this.x = widget.getX();
        this.y = widget.getY();
        this.width = widget.getWidth();
        this.height = widget.getHeight();

        // The loop walks the stored entries, not the widget's current anchor list, so new anchors
        // on the widget are not picked up.
        int N = this.anchors.size();
        for(int i = 0;i < N;i++) {
            this.anchors.get(i).updateFrom(widget);
        }
    }

    public void applyTo(ConstraintWidget widget){
        widget.setX(this.x);
        widget.setY(this.y);
        widget.setWidth(this.width);
        widget.setHeight(this.height);
        int N = this.anchors.size();
        for (int i = 0;i < N;i++) {
            // Each Connection reconnects the widget's anchor of the same type to the saved target,
            // margin, strength and creator.
            this.anchors.get(i).applyTo(widget);
        }
    }


    /**
     * Saved state of one anchor link: the anchor, its target, margin, strength and connection
     * creator.
     */
    static class Connection{
        private ConstraintAnchor anchor;
        private ConstraintAnchor target;
        private int margin;
        private int connectionType;
        private ConstraintAnchor.Strength strength;

        public Connection(ConstraintAnchor anchor){
            this.anchor = anchor;
            this.target = anchor.getTarget();
            this.margin = anchor.getMargin();
            this.strength = anchor.getStrength();
            this.connectionType = anchor.getConnectionCreator();
        }

        public void updateFrom(ConstraintWidget widget){
            // The anchor is looked up again by type on the given widget, so this entry now tracks
            // that widget's anchor.
            this.anchor = widget.getAnchor(this.anchor.getType());
            if (anchor != null) {
                this.target = anchor.getTarget();
                this.margin = anchor.getMargin();
                this.strength = anchor.getStrength();
                this.connectionType = anchor.getConnectionCreator();
            }else {
                // When the widget has no anchor of this type, the link is reset to no target,
                // margin 0, STRONG strength and creator 0.
                this.target = null;
                this.margin = 0;

                this.strength = ConstraintAnchor.Strength.STRONG;
                this.connectionType = 0;
            }
        }

        public void applyTo(ConstraintWidget widget){
            ConstraintAnchor a = widget.getAnchor(this.anchor.getType());
            a.connect(target, margin, strength, connectionType);
        }

    }
}
