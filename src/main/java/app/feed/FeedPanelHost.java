/*
 * Reports a host's feed panel type and whether it is visible.
 */
package app.feed;

public interface FeedPanelHost extends BaseApi {
    FeedType getPanel();

    boolean isVisible();
}
