package app.feed;

import android.animation.ValueAnimator;

/**
 * Steps an auto scroll of the banner: on each animation update the banner moves up by step
 * pixels (AutoPlayController splits the distance into 100 steps).
 */
public final class BannerAutoScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AutoScrollBanner banner;
    public final int step;

    public BannerAutoScrollUpdateListener(AutoScrollBanner banner, int step) {
        this.banner = banner;
        this.step = step;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        banner.scrollBy(0, step);
    }
}
