/*
 * Told when a panel request, described by its FeedRequestParams, is ready or has failed.
 */
package app.feed;

public interface PanelLoadListener {
    void onReady(FeedRequestParams params);

    void onError(FeedRequestParams params);
}
