package app.feed;

/**
 * The bridge of one page, registered in the page context under this type. The router asks it
 * first whether it handles a request itself.
 */
public abstract class BridgeHost {
    /** True when the host handles the request itself, so the router's plugin path is skipped. */
    public abstract boolean intercept(BridgeRequest request);

    /** Adds a method to this page's bridge. */
    public abstract void dispatchMessage(BridgeRegistration registration);
}
