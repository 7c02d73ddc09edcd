package app.feed;

/**
 * Told by the web view hang detector when the page's script fell further behind than the allowed
 * limit, i.e. the page stopped rendering.
 */
public interface RenderCallback {
    void onLimitReached();
}
