package app.feed;

/**
 * The metric node of a page that has no container id: a root keyed "" whose blank session id
 * keeps its timestamps from being reported as marks.
 */
public final class EmptyNode extends MetricNode {
    public EmptyNode(String sessionId, NodeBase<?> parent) {
        super(sessionId, "", parent);
    }
}
