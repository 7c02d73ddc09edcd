package app.feed;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings every hybrid web view gets on top of its client's own (HybridWebClient.configureWebView):
 * JavaScript and DOM storage on, content and file access as a web page needs, and the given mixed
 * content mode (0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); configure lets the view keep the
 * third-party cookies its pages set.
 */
public final class WebViewConfigurator {
    public static final WebViewConfigurator instance = new WebViewConfigurator();

    private WebViewConfigurator() {
    }

    public static void applySettings(WebSettings settings, int mixedContentMode) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(mixedContentMode);
    }

    public void configure(WebView webView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
}
