package app.feed;

/**
 * A service module handed to a registration block (ActionBindingHandler 181 passes one to block
 * 180, which registers the publish page's dependencies on graph).
 */
public final class ScopeWrapper {
    public final ServiceModule graph;

    public ScopeWrapper(ServiceModule graph) {
        this.graph = graph;
    }
}
