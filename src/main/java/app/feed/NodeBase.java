package app.feed;

/**
 * One node of a session's metric tree: the session it belongs to, its key under its parent, and
 * the parent (null for a root).
 */
public abstract class NodeBase<T> {
    public String sessionId;
    public final String key;
    public NodeBase<?> parent;

    public NodeBase(String sessionId, String key, NodeBase<?> parent) {
        this.sessionId = sessionId;
        this.key = key;
        this.parent = parent;
    }

    /**
     * The dotted path from the root to this node, for example "load.start". A blank path above
     * the node adds nothing, so a root's children start the path.
     */
    public String nodePath() {
        if (this.parent == null) {
            return this.key;
        }
        String parentPath = this.parent.nodePath();
        return parentPath.isEmpty() ? this.key : parentPath + "." + this.key;
    }

    public abstract boolean isEmpty();

    /** The node as a JSON value: an object for a node, an array for an array. */
    public abstract Object toJsonValue();
}
