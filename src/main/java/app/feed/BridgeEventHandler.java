/*
 * Abstract receiver of named events with data and of a completion signal, bound to one fixed
 * bridge context.
 */
package app.feed;

public abstract class BridgeEventHandler {
    public final ContainerBridgeContext context;

    public BridgeEventHandler(ContainerBridgeContext context) {
        this.context = context;
    }

    public abstract void onEvent(String eventName, Object data);

    public abstract void onComplete();
}
