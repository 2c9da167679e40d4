package unnamed;

import java.util.HashSet;

public class ResolutionNode {
    public static final int UNRESOLVED = 0;
    public static final int RESOLVED = 1;
    public static final int REMOVED = 2;
    /**
     * Dependents form a set, so adding the same node twice keeps one entry.
     */
    HashSet<ResolutionNode> dependents = new HashSet<>(2);
    public int state = 0;

    public void addDependent(ResolutionNode child) {
        dependents.add(child);
    }

    /**
     * Unlike invalidate, this drops the dependents without touching their state.
     */
    public void reset(){
        state = UNRESOLVED;
        dependents.clear();
    }

    /**
     * Sets this node and every descendant unresolved; a cycle among dependents would recurse forever.
     */
    public void invalidate() {
        state = UNRESOLVED;
        for (ResolutionNode child : dependents)
            child.invalidate();
    }

    /**递归地将 ResolutionAnchor 类型的部件恢复为未激活状态*/
    public void invalidateAnchors() {
        if (this instanceof ResolutionAnchor)
            this.state = UNRESOLVED;
        for (ResolutionNode child : dependents)
            child.invalidateAnchors();
    }
    /**激活当前部件, 并通知所有子部件*/
    public void didResolve () {
        // Dependents only get resolve; their own state is not changed.
        state = RESOLVED;
        for (ResolutionNode child : dependents)
            child.resolve();
    }

    /**判断部件是否激活 */
    public boolean isResolved() {
        return state == RESOLVED;
    }

    public void remove(ResolutionDimension resolutionDimension) {
    }
    public void resolve () {
    };
}
