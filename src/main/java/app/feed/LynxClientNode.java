package app.feed;

/**
 * A client in a Lynx page's client chain, registered on the page context by this type. It gets the
 * container's lifecycle and load callbacks (LoadStateReporter forwards them). A node that is also
 * a LynxTerminalClient passes them on to its target, which getNext() gives, while that target is
 * a LynxClientNode (the same walk as SparkFragment's over SelfTypedHolder).
 */
public abstract class LynxClientNode extends SparkActivityBase {

    /** The target of a LynxTerminalClient node; null for any other node, which ends the chain. */
    public Object getNext() {
        return this instanceof LynxTerminalClient ? ((LynxTerminalClient) this).getTarget() : null;
    }
}
