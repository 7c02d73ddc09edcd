package app.feed;

/** Base page that holds a target of its own type for the client interface. */
public abstract class SelfTypedHolder extends SparkActivityWithCallbacks implements LynxTerminalClient {
    public SelfTypedHolder target;
    /**
     * Throws ClassCastException unless value is a SelfTypedHolder or null.
     */
    @Override public final void setTarget(Object value) { target = (SelfTypedHolder) value; }
    @Override public final Object getTarget() { return target; }
    /** The next link of the chain: the target. */
    public final Object getNext() { return getTarget(); }
}
