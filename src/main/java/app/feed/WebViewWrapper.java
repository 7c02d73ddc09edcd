package app.feed;

import android.webkit.WebView;

/**
 * A WebView as the bridge's container handle. Its current url is the WebView's url; nothing else
 * is known of how the page takes messages or events, so those are not delivered and it handles no
 * state.
 */
public class WebViewWrapper implements ContainerHandle {
    public final WebView webView;

    public WebViewWrapper(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void handleMessage(String msg) {
    }

    @Override
    public void sendEvent(String event) {
    }

    @Override
    public void release() {
    }

    @Override
    public boolean canHandle(String state) {
        return false;
    }

    @Override
    public String currentUrl() {
        return webView != null ? webView.getUrl() : null;
    }
}
