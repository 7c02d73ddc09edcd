package app.feed;

/**
 * Logs "lynx_load_start" and "lynx_destroy" events for a Lynx page URL.
 */
public final class LynxLoadLogger extends SelfTypedHolder {
    public String url;

    @Override
    public final void onLoadStart(HybridContainer response, String url) {
        // Logs the URL passed to this callback, not the one stored at construction.
        LynxLogger.log(url, "lynx_load_start");
    }

    @Override
    public final void onDestroy() {
        LynxLogger.log(this.url, "lynx_destroy");
    }

    public LynxLoadLogger(String url) {
        super();
        this.url = url;
    }
}
