package app.feed;

/**
 * One of the protocol handlers a bridge context gets for its page kind, kept in the context's
 * event handlers. Nothing is known of what it does with events or on completion, so both do nothing.
 */
public class WebPromptProtocolHandler extends BridgeEventHandler {
    public WebPromptProtocolHandler(ContainerBridgeContext context) {
        super(context);
    }

    @Override
    public void onEvent(String eventName, Object data) {
    }

    @Override
    public void onComplete() {
    }
}
