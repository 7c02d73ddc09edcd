/*
 * Brackets a fake-drag animation on the helper's pager: touch input is switched off when the
 * animation starts and handed back through the helper's endFakeDrag when it ends or is cancelled.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FakeDragAnimatorListener extends AnimatorListenerAdapter {
    public FakeDragHelper dragHelper;

    public FakeDragAnimatorListener(FakeDragHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.dragHelper.endFakeDrag();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so endFakeDrag can run twice; its
        // isFakeDragging check keeps the pager's drag from being ended twice.
        this.dragHelper.endFakeDrag();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        PhotoViewPager photoViewPager = this.dragHelper.pager;
        // The instanceof test also fails for null, so a null pager skips the touch change.
        if (!(photoViewPager instanceof PhotoViewPager)) {
            photoViewPager = null;
        }
        if (photoViewPager != null) {
            photoViewPager.touchEnabled = false;
        }
        CreativeToolLog.debug("ViewPagerDragHelper fake drag start");
    }
}
