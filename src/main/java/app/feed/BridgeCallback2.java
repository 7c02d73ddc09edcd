package app.feed;

/**
 * The callback a bridge runtime installs on the context of its container when it is initialized
 * (BridgeRuntime2.initialize).
 */
public final class BridgeCallback2 {
    public final BridgeContext2 context;

    public BridgeCallback2(BridgeContext2 context) {
        this.context = context;
    }
}
