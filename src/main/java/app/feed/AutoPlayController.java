/*
 * Drives the home feed's auto-advance through the HomeAutoPlayControl calls, using the feed
 * fragment of host.currentTab in isPlaying and pause. isPlaying does the advancing. Once the page
 * has been visible long enough and shows no loading, error or empty state, it moves the pager one
 * item forward. At the last item it starts a banner scroll animation and returns true. pause ends
 * a seek gesture on that fragment's seek bar, and play asks the host to refresh the feed.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;

public final class AutoPlayController implements HomeAutoPlayControl {
    public HomePageFragment host;

    public AutoPlayController(HomePageFragment homePageFragment) {
        this.host = homePageFragment;
    }

    @Override
    public final boolean isPlaying() {
        AbsFeedFragment feedFragment = this.host.getFeedFragment(this.host.currentTab);
        // Only act once the page has been visible for at least 500 ms.
        if (feedFragment == null || !feedFragment.isUserVisible() || feedFragment.lastTimestamp < 0 || SystemClock.uptimeMillis() - feedFragment.lastTimestamp < 500) {
            return false;
        }
        // Loading and error both call showState(2) and return false, so nothing advances while the
        // page has no ready content.
        if ((feedFragment.statusView != null && feedFragment.statusView.isLoading()) || (feedFragment.statusView != null && feedFragment.statusView.isError())) {
            feedFragment.showState(2);
            return false;
        } else if (feedFragment.statusView != null && feedFragment.statusView.isEmptyState()) {
            return false;
        } else {
            // A next item exists here, so the method returns false even when feedActive is false
            // and the pager stays where it is. True is returned only at the last item.
            int resolveActualIndex = feedFragment.feedPager.currentIndex + 1;
            if (resolveActualIndex < feedFragment.feedAdapter.getCount()) {
                if (feedFragment.feedActive) {
                    feedFragment.feedPager.setCurrentItemInternalWithPopulatePending(resolveActualIndex);
                }
                return false;
            }
            // Already at the last item: animate the banner instead of moving on.
            AutoScrollBanner autoScrollBanner = feedFragment.autoScrollBanner;
            if (autoScrollBanner.scrollListener != null) {
                // Per-step pixels are 1.5 times scrollDistance divided by 100, with integer
                // truncation. For example, 200 gives 300 and then 3, while 50 gives 75 and then 0.
                // The animator counts from 0 to 100 over 300 ms and hands each value to the update
                // listener built with this step.
                int i = (int) (((float) autoScrollBanner.scrollDistance) * 1.5f);
                int progressPx = i / 100;
                ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, 100});
                animator.setDuration(300);
                animator.addUpdateListener(new BannerAutoScrollUpdateListener(autoScrollBanner, progressPx));
                animator.addListener(new BannerAutoScrollEndListener(autoScrollBanner));
                animator.start();
                autoScrollBanner.animating = true;
                // With mode -1, the listener gets onScrollEnd right after the animation starts,
                // not when it finishes.
                if (autoScrollBanner.mode == -1) {
                    autoScrollBanner.scrollListener.onScrollEnd();
                }
            }
            // This line is reached even when the banner has no scroll listener and nothing was
            // animated.
            return true;
        }
    }

    @Override
    public final void pause() {
        SeekTouchHandler seekTouchHandler;
        AbsFeedFragment feedFragment = this.host.getFeedFragment(this.host.currentTab);
        if (feedFragment != null) {
            // If the fragment, lifecycleListener, seekBarHost or touchHandler is null, the method
            // returns without sending any event.
            if (!(feedFragment.lifecycleListener == null || feedFragment.lifecycleListener.seekBarHost == null || feedFragment.lifecycleListener.seekBarHost.touchHandler == null)) {
                seekTouchHandler = feedFragment.lifecycleListener.seekBarHost.touchHandler;
            } else {
                return;
            }
        } else {
            return;
        }
        // Feed a synthetic ACTION_UP so an ongoing seek gesture ends.
        seekTouchHandler.onTouchEvent(MotionEvent.obtain(0, 0, 1, 0.0f, 0.0f, 0));
        seekTouchHandler.touchCancelled = true;
    }

    @Override
    public final void play() {
        this.host.onFeedRefresh();
    }
}
