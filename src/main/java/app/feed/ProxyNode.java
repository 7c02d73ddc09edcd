package app.feed;

/**
 * Handler bound into an extension host under a method name and a priority. The host's root
 * extension is the target whose own implementation ends a chain.
 */
public abstract class ProxyNode {
    public ExtensionHost parent;
    public int priority;

    public ExtensionHost getParent() {
        return parent;
    }

    /** The host in which the node after this one is looked up. */
    public ExtensionHost getNextNode() {
        return parent;
    }

    public Object getTarget() {
        return parent.getRootExtension();
    }
}
