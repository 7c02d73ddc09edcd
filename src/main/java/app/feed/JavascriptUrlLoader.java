/*
 * Loads a string into a WebView. Strings starting with "javascript:" go through
 * evaluateJavascript; anything else, or a failed evaluation, goes through loadUrl. A null WebView
 * is ignored, and exceptions from either call are swallowed.
 */
package app.feed;

import android.webkit.WebView;

public final class JavascriptUrlLoader extends WebViewLoader {

    public JavascriptUrlLoader(byte b) {
        super((byte) 0);
    }

    @Override
    public final void loadUrl(WebView webView, String str) {
        if (webView == null) {
            return;
        }

        if (str.startsWith("javascript:")) {
            try {
                webView.evaluateJavascript(str, null);
                return;
            } catch (Throwable ignored) {
            }
        }
        try {
            webView.loadUrl(str);
        } catch (Throwable ignored) {
        }
    }
}
