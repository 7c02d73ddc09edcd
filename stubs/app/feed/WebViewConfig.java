package app.feed;

/**
 * Web view switches read by the ad web bridge. snapshotMode above 0 lays a snapshot of the page
 * over the root while a web view is detached. Plain stand-in for its settings-server switch: its
 * key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class WebViewConfig {
    public static int snapshotMode = 0;

    private WebViewConfig() {
    }
}
