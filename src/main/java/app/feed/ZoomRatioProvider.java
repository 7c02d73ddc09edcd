/*
 * Picks a scale for the feed panel: 1.0 when the panel host is missing or hidden, 1.732 or 3.732
 * when the lazy int is 1 or 2, and 1.0 otherwise. The offset is 2 for either of the larger scales
 * and 1 for 1.0.
 */
package app.feed;

public final class ZoomRatioProvider implements ScaleProvider {
    public final PageArgs player;

    @Override
    public final int getOffset() {
        // Exact float comparison works here because getScale only ever returns these same
        // literals.
        if (getScale() != 1.732f && getScale() != 3.732f) {
            return 1;
        }
        return 2;
    }

    public ZoomRatioProvider(PageArgs pageArgs) {
        this.player = pageArgs;
    }

    @Override
    public final float getScale() {
        FeedPanelHost feedPanelHost = this.player.get(FeedPanelHost.class);
        if (feedPanelHost != null ? !feedPanelHost.isVisible() : true) {
            return 1.0f;
        }
        if (LazyIntHolder.getLazyInt() == 1) {
            return 1.732f;
        }
        if (LazyIntHolder.getLazyInt() == 2) {
            return 3.732f;
        }
        return 1.0f;
    }
}
