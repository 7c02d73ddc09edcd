package app.feed;

/**
 * One call from a page into the bridge: the method and its namespace, the params as the page
 * sent them (a JSONObject or a ReadableMap), and where it came from. authRequired is set by the
 * dispatcher once it has checked the method's access.
 */
public class BridgeRequest {
    public final ContainerBridgeContext context;
    public String methodName = "";
    /** The handler the lite router looks up; empty sends the call to its default handler. */
    public String name = "";
    public Object params;
    public String namespace = "DEFAULT";
    public BridgePlatform platform = BridgePlatform.Other;
    public String url = "";
    public String sessionId;
    public boolean authRequired;
    public BridgeRequestSource requestContext;

    public BridgeRequest(ContainerBridgeContext context) {
        this.context = context;
    }

    public String getMethod() {
        return methodName;
    }

    public BridgeRequestSource getRequestContext() {
        return requestContext;
    }
}
