package app.feed;

/**
 * Subclasses handle named events and completion for one fixed bridge context.
 */
public abstract class BridgeEventHandler {
    public final BridgeContext2 context;

    public BridgeEventHandler(BridgeContext2 context) {
        this.context = context;
    }

    public abstract void onEvent(String eventName, Object data);

    public abstract void onComplete();
}
