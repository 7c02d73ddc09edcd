package app.feed;

/**
 * What NetworkRetryHelper refreshes when a retry is due, e.g. when a page shown without network
 * should load again (ImpressionCallback).
 */
public interface NetworkRefreshCallback {
    void refresh();
}
