package app.feed;

public final class NestedScrollListener implements PlaybackControl {

    public float totalScrollDy;

    public MyProfileFragment host;

    public NestedScrollListener(MyProfileFragment profileFragment) {
        this.host = profileFragment;
    }

    @Override
    public final void play() {
        BottomTabView bottomTabView = this.host.actionButtons;
        if (bottomTabView != null) {
            bottomTabView.setCanScrollUp(true);
        }
    }

    @Override
    public final void seekTo(float positionX) {
        // Scroll distance accumulates across calls until isPlaying resets it to zero.
        this.totalScrollDy += positionX;
        // Scroll-up on the tab bar is re-enabled only while a refresh is pending.
        if (!this.host.pendingRefresh) {
            return;
        }
        BottomTabView bottomTabView = this.host.actionButtons;
        if (bottomTabView != null) {
            bottomTabView.setCanScrollUp(true);
        }
    }

    @Override
    public final boolean isPlaying() {
        // Every query clears the accumulated distance and reports not playing.
        this.totalScrollDy = 0.0f;
        return false;
    }
}
