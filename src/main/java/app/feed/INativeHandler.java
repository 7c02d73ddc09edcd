package app.feed;

import android.webkit.WebView;

/** A host handler that may take over a URL the hybrid web view is about to load. */
public interface INativeHandler {
    /** True when the handler has taken the URL, so the web view does not load it. */
    boolean shouldOverrideUrlLoading(WebView view, String url);
}
