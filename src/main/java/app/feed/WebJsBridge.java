package app.feed;

/**
 * The JS bridge of a hybrid web view (JsCallView): the web client tells it when a page starts and
 * becomes visible, and lets it claim a navigation before anyone else.
 */
public interface WebJsBridge {
    void onPageStarted(String url);

    /** True when the bridge handles this navigation itself. */
    boolean shouldOverrideUrlLoading(String url);

    void onPageCommitVisible(String url);
}
