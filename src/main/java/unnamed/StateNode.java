package unnamed;

import java.util.HashSet;

public class StateNode {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;
    /**
     * Children form a set, so adding the same node twice keeps one entry.
     */
    HashSet<StateNode> children = new HashSet<>(2);
    public int state = 0;

    public void addChild(StateNode child) {
        children.add(child);
    }

    /**
     * Unlike resetChildren, this drops the children without touching their state.
     */
    public void reset(){
        state = STATE_IDLE;
        children.clear();
    }

    /**
     * Sets this node and every descendant idle; a cycle among children would recurse forever.
     */
    public void resetChildren() {
        state = STATE_IDLE;
        for (StateNode child : children)
            child.resetChildren();
    }

    /**递归地将 ResettableNode 类型的部件恢复为未激活状态*/
    public void resetStateRecursive() {
        if (this instanceof ResettableNode)
            this.state = STATE_IDLE;
        for (StateNode child : children)
            child.resetStateRecursive();
    }
    /**激活当前部件, 并通知所有子部件*/
    public void activate () {
        // Children only get onActivate; their own state is not changed.
        state = STATE_ACTIVE;
        for (StateNode child : children)
            child.onActivate();
    }

    /**判断部件是否激活 */
    public boolean isActive() {
        return state == STATE_ACTIVE;
    }

    public void handleEvent(NodeEvent evt) {
    }
    public void onActivate () {
    };
}
