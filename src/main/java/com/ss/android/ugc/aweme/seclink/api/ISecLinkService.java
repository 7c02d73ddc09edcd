package com.ss.android.ugc.aweme.seclink.api;

import android.webkit.WebView;

/** Checks a link a web page is about to open and may take it over (to warn about an unsafe site). */
public interface ISecLinkService {
    /** True when the service took the url over, so the WebView must not load it. */
    boolean shouldIntercept(WebView view, String url);
}
