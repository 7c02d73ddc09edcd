package app.feed;

/**
 * Opens a landing URL outside the page (in the app the link belongs to). Subclasses narrow which
 * URLs it takes over and react to the outcome.
 */
public abstract class OpenUrlHandler {
    /**
     * Called with whether the URL was opened outside the page, and the request it belongs to.
     * Nothing is done here; subclasses log or follow up.
     */
    public void onResult(boolean result, CallbackResult request) {
    }

    /** Whether this handler takes the URL over instead of the page loading it; it takes every URL. */
    public boolean shouldOverrideUrl() {
        return true;
    }
}
