/*
 * Tracks scroll distance from PlaybackControl calls and lets the host fragment's bottom tab view
 * scroll up again. play does this whenever the view exists, and seekTo does it only while the host
 * has a pending refresh. isPlaying resets the running total and returns false.
 */
package app.feed;

public final class NestedScrollListener implements PlaybackControl {

    public float totalScrollDy;

    public BaseProfileFragment host;

    public NestedScrollListener(BaseProfileFragment profileFragment) {
        this.host = profileFragment;
    }

    @Override
    public final void play() {
        BottomTabView bottomTabView = this.host.bottomTabView;
        if (bottomTabView != null) {
            bottomTabView.setCanScrollUp(true);
        }
    }

    @Override
    public final void seekTo(float positionX) {
        // The total grows even when no refresh is pending.
        this.totalScrollDy += positionX;
        if (!this.host.pendingRefresh) {
            return;
        }
        BottomTabView bottomTabView = this.host.bottomTabView;
        if (bottomTabView != null) {
            bottomTabView.setCanScrollUp(true);
        }
    }

    @Override
    public final boolean isPlaying() {
        this.totalScrollDy = 0.0f;
        return false;
    }
}
