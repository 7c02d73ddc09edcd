/*
 * WebView that hosts the verification page. setupWebView stores the PageCallback and sets up a
 * no-cache, non-zooming, fixed-text-size page with viewClient attached. viewClient reports page
 * finish and load errors to the callback and forwards error codes to a parent
 * TwiceVerifyWebActivity. Touch events go to an optional listener before normal handling.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity;

/**
 * 验证页面容器
 */
public class VerifyWebView extends WebView {

    public TouchListener touchListener;

    public PageCallback callback;

    /**
     * Set by onReceivedError and checked by onPageFinished.
     */
    public boolean hasError = false;

    @SuppressLint("NewApi")
    public VerifyWebView(Context context, AttributeSet attrs) {
        // On API 22 and lower, the view is built on a context made from an empty Configuration
        // instead of the given context.
        super(Build.VERSION.SDK_INT <= 22 ? context.createConfigurationContext(new Configuration()) : context, attrs);

    }


    /**
     * Must run before a page loads, because the client calls callback without a null check.
     */
    public final void setupWebView(PageCallback callback) {
        this.callback = callback;
        WebSettings settings = getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Together with LOAD_NO_CACHE, this makes every load go to the network.
        settings.setAppCacheEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 系统字体变更后,页面上字体大小改回之前大小
        settings.setTextZoom(100);
        // Mixed content is allowed only when envName is "boe"; a null envName throws here.
        if (EnvHolder.env.config.envName.equals("boe")) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Any failure to set overscroll is ignored, so setup continues.
        try {
            this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Throwable e) {
        }
        this.setScrollContainer(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        // The console-logging chrome client is attached only when DebugLog reports debug;
        // otherwise the default chrome behavior applies.
        if (DebugLog.isDebug()) {
            setWebChromeClient(chromeClient);
        }
        setWebViewClient(viewClient);
    }


    public WebViewClient viewClient = new WebViewClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The callback fires at most once: pageLoaded blocks repeats, and an earlier
            // onReceivedError suppresses it altogether.
            if (!hasError && !pageLoaded) {
                pageLoaded = true;
                callback.onPageFinished();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hasError = true;
            // The failure is reported as "description|failingUrl".
            callback.onError(errorCode, description + "|" + failingUrl);

            // Only a TwiceVerifyWebActivity parent receives the code; any other parent, or none,
            // is skipped.
            if (parentActivity != null && (parentActivity instanceof TwiceVerifyWebActivity)) {
                ((TwiceVerifyWebActivity) parentActivity).LBL(errorCode);
            }

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (DebugLog.isDebug()) {
                Context context = getContext();
            }
            // HTTP errors pass the status code, or 0 if reading it throws, to the parent only.
            // They neither set hasError nor call callback, so onPageFinished can still fire.
            if (parentActivity != null && (parentActivity instanceof TwiceVerifyWebActivity)) {
                int errorCode = 0;
                try {
                    errorCode = errorResponse.getStatusCode();
                } catch (Throwable ignore) {

                }
                ((TwiceVerifyWebActivity) parentActivity).LBL(errorCode);
            }
            super.onReceivedHttpError(view, request, errorResponse);
            try {
                Uri uri = request.getUrl();
                String path = uri.toString().toLowerCase();
                if (path.contains("/favicon.ico")) {
                    return;
                }
            } catch (Exception e) {
                DebugLog.log(e);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (DebugLog.isDebug()) {
                Toast.makeText(getContext(), "onReceivedSslError : " + String.valueOf(error), Toast.LENGTH_LONG).show();
            }
            // The primary SSL error is passed on, or 0 if reading it throws. The call to super
            // then applies WebViewClient's default, which cancels the load.
            if (parentActivity != null && (parentActivity instanceof TwiceVerifyWebActivity)) {
                int errorCode = 0;
                try {
                    errorCode = error.getPrimaryError();
                } catch (Throwable ignore) {

                }
                ((TwiceVerifyWebActivity) parentActivity).LBL(errorCode);
            }
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        @SuppressLint("NewApi")
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Any URL containing "/favicon.ico", in any letter case, gets an empty PNG response
            // without touching the network; every other URL loads normally.
            if (url.toLowerCase().contains("/favicon.ico")) {
                try {
                    return new WebResourceResponse("image/png", null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }
    };


    public WebChromeClient chromeClient = new VerifyWebViewDebugChromeClient();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener sees each event first but cannot consume it, because the WebView handles
        // the event afterwards either way.
        if (this.touchListener != null) {
            touchListener.onTouch(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * An overload that takes this file's TouchListener; it does not replace View's own touch
     * listener.
     */
    public void setOnTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public Activity parentActivity;

    public void setParentActivity(Activity activity) {
        this.parentActivity = activity;
    }

    /**
     * Set once the first successful page finish has been reported.
     */
    public boolean pageLoaded = false;
}
