package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends an auto scroll of the banner: the banner returns to its resting position, the animating
 * flag is cleared and, unless it was already told at the start (mode -1), scrollListener hears
 * that the scroll ended.
 */
public final class BannerAutoScrollEndListener extends AnimatorListenerAdapter {
    public final AutoScrollBanner banner;

    public BannerAutoScrollEndListener(AutoScrollBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        banner.scrollTo(0, 0);
        banner.animating = false;
        if (banner.mode != AutoScrollBanner.MODE_LOADING_MORE && banner.scrollListener != null) {
            banner.scrollListener.onScrollEnd();
        }
    }
}
