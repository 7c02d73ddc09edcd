package app.feed;

/**
 * Bridge method made afresh by a MethodProvider for each call; it lives until it has answered
 * through its sender or the router is released. P is the params type of the call.
 */
public abstract class StatefulMethod<P> extends BridgeMethodBase {

    public abstract void invokeActual(P params, CallParams callParams, AsyncResultSender sender)
            throws MethodException;

    /** The router is released while this call is still running. */
    public void onTerminate() {
    }

    public void onDestroy() {
    }
}
