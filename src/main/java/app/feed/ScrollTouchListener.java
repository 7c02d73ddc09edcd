/*
 * Adapts playback calls to scrolling on a profile fragment. play and seekTo enable scrolling up on
 * the bottom tab, and seekTo also adds its delta to totalScroll. isPlaying clears that total and
 * always returns false.
 */
package app.feed;

public final class ScrollTouchListener implements PlaybackControl {

    @Override
    public final void play() {
        BottomTabView tab = host.bottomTabView;
        if (tab != null) {
            tab.setCanScrollUp(true);
        }
    }

    @Override
    public final void seekTo(float delta) {
        totalScroll += delta;
        // The delta is added before this check, so totalScroll grows even when scroll-to-top is
        // off.
        if (!this.host.canScrollToTop) {
            return;
        }
        BottomTabView tab = host.bottomTabView;
        if (tab != null) {
            tab.setCanScrollUp(true);
        }
    }

    public ScrollTouchListener(BaseProfileFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final boolean isPlaying() {
        // Every isPlaying call clears the accumulated scroll as a side effect.
        totalScroll = 0.0f;
        return false;
    }

    public float totalScroll;
    public BaseProfileFragment host;
}
