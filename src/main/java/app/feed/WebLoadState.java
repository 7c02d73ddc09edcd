package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Load state a HybridWebViewClient is built with (not the LoadState int constants of the feed
 * loader): whether the page's main document request was already taken.
 */
public final class WebLoadState {
    /**
     * Set by the first main-frame GET the client intercepts. Atomic because shouldInterceptRequest
     * can run off the main thread.
     */
    public final AtomicBoolean mainDocumentRequested = new AtomicBoolean(false);

    /**
     * Whether web pages are loaded as CDN resources: false lets their SSL and HTTP errors reach the
     * load listener; null (not known) does not count as false.
     */
    public static volatile Boolean isCdnResource;
}
