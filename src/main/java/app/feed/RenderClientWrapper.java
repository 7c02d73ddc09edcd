package app.feed;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

/**
 * Put on a web view by JsHangDetector in place of its render process client: every event still
 * reaches the previous client, and an unresponsive render process is also reported to the
 * detector's listener as a page that stopped rendering.
 */
public final class RenderClientWrapper extends WebViewRenderProcessClient {
    public final WebViewRenderProcessClient previous;
    public final JsHangDetector detector;

    public RenderClientWrapper(WebViewRenderProcessClient previous, JsHangDetector detector) {
        this.previous = previous;
        this.detector = detector;
    }

    @Override
    public final void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess renderer) {
        if (previous != null) {
            previous.onRenderProcessUnresponsive(view, renderer);
        }
        RenderCallback listener = detector.listener;
        if (listener != null) {
            listener.onLimitReached();
        }
    }

    @Override
    public final void onRenderProcessResponsive(WebView view, WebViewRenderProcess renderer) {
        if (previous != null) {
            previous.onRenderProcessResponsive(view, renderer);
        }
    }
}
