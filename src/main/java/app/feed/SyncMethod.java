package app.feed;

/**
 * Bridge method that answers at once. P is the params type the router parses the call's JSON
 * into, R the result it sends back.
 */
public abstract class SyncMethod<P, R> extends BridgeMethodBase {
    public abstract R invoke(P params, CallParams callParams) throws MethodException;
}
