package app.feed;

/**
 * The event handler WebViewBridgeHook sets on a container's web view: it keeps the hook that wired
 * the view into its container.
 */
public final class WebViewEventHandler {
    public final SelfTypedHolder hook;

    public WebViewEventHandler(SelfTypedHolder hook) {
        this.hook = hook;
    }
}
