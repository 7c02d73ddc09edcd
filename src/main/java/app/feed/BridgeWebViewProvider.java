package app.feed;

import android.webkit.WebView;

/** The web view of a bridge container, registered as a container service for bridge methods. */
public final class BridgeWebViewProvider {
    public final WebView webView;
    /** The same web view. */
    public final WebView view;

    public BridgeWebViewProvider(WebView webView) {
        this.webView = webView;
        this.view = webView;
    }
}
