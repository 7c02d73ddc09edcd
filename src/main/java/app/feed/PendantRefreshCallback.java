/*
 * Single-method callback that asks its implementer to refresh.
 */
package app.feed;

public interface PendantRefreshCallback {
    void refresh();
}
