package app.feed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of hybrid pages. URL interception goes through interceptUrl, errors of a
 * request through onReceivedRequestError, and a navigation that isRequestHandled claims is not
 * loaded by the web view. getHybridConfig names the extension configuring the client.
 */
public class BaseWebViewClient extends WebViewClient {

    /** The response for the URL, or null to let the web view load it. */
    public WebResourceResponse interceptUrl(WebView webView, String url) {
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return interceptUrl(webView, url);
    }

    public void onReceivedRequestError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        onReceivedRequestError(webView, request, error);
    }

    /** Whether the request is taken care of by the page's side instead of loaded; none here. */
    public boolean isRequestHandled(WebView webView, WebResourceRequest request) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return isRequestHandled(webView, request) || super.shouldOverrideUrlLoading(webView, request);
    }

    public BaseExtension<?> getHybridConfig() {
        return null;
    }
}
