// Stand-in for the outside hybrid monitor library's WebView monitor. Page and error events go to
// a monitoring server that is not present here, so they are dropped; buildConfig gives the
// settings object the app fills in.
package com.bytedance.android.monitorV2.webview;

import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebViewMonitorHelper {
    public static final WebViewMonitorHelper helper = new WebViewMonitorHelper();

    /** The monitor's settings for a set of WebView classes. */
    public static class Config {
        public Object jsAuthHandler;
        public boolean isNeedAuthJsBridge;
        public String[] targetClassNames;
    }

    public Config buildConfig() {
        return new Config();
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void handleRequestError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void handleRequestError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    public void handleRequestHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
    }

    public void handleRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
    }
}
