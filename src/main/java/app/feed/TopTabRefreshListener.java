/*
 * Calls updateCleanMode on the home page fragment on every change notification.
 */
package app.feed;

public final class TopTabRefreshListener
        implements GeckoListener {
    public HomePageFragment host;

    public TopTabRefreshListener(HomePageFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged() {
        host.updateCleanMode();
    }
}
