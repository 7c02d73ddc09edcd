package app.feed;

/**
 * The bridge's side of a page: takes the page's calls to the router and sends answers and events
 * back to the page.
 */
public abstract class MessageHost {
    public JsMessageRouter router;

    public void init(BridgeConfig bridgeConfig, HostContext hostContext) {
        this.router = new JsMessageRouter(bridgeConfig, this, hostContext);
    }

    /** The id that stands for the namespace of calls that name none. */
    public abstract String getHostId();

    /** Hands the call to the router again. */
    public abstract void sendMessage(JsMessage message);

    /** Sends the answer to call back to the page. */
    public abstract void reply(JsMessage call, String json);

    /** Sends an event with its data to the page. */
    public abstract <T> void invoke(String name, T data);
}
