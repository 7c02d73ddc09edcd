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
}
