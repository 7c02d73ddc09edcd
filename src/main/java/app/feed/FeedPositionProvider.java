/*
 * Reports the home page's current tab as progress, and reports ready only when that tab is 0.
 */
package app.feed;

public final class FeedPositionProvider implements ProgressSource {
    public HomePageFragment host;

    public FeedPositionProvider(HomePageFragment homePageFragment) {
        this.host = homePageFragment;
    }

    @Override
    public final int getProgress() {
        return this.host.currentTab;
    }

    @Override
    public final boolean isReady() {
        return this.host.currentTab == 0;
    }
}
