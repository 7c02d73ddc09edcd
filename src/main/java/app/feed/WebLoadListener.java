package app.feed;

/**
 * Told when a page in a hybrid web view (JsCallView) finishes loading or fails to load; the web
 * client calls it with the view, the failing url and why it failed.
 */
public interface WebLoadListener {
    void onLoadFinished(JsCallView view);

    void onLoadFailed(JsCallView view, String url, HybridLoadErrorInfo error);
}
