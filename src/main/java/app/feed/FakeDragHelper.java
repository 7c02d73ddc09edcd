package app.feed;

import android.animation.ValueAnimator;
import android.view.VelocityTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Drives a PhotoViewPager fake drag from a ValueAnimator and calls onFinished when it ends.
 */
public final class FakeDragHelper {
    public ValueAnimator animator;
    public final Function0<Unit> onFinished;
    public final PhotoViewPager pager;

    public FakeDragHelper(PhotoViewPager pager2, Function0<Unit> onFinished2) {
        this.pager = pager2;
        this.onFinished = onFinished2;
    }

    /**
     * Restores touch, settles the pager if a fake drag is active, then always calls onFinished.
     */
    public final void endFakeDrag() {
        PhotoViewPager photoViewPager = this.pager;
        if (!(photoViewPager instanceof PhotoViewPager)) {
            photoViewPager = null;
        }
        if (photoViewPager != null) {
            photoViewPager.touchEnabled = true;
        }
        PhotoViewPager viewPager = this.pager;
        if (viewPager.fakeDragging) {
            CreativeToolLog.debug("ViewPagerDragHelper fake drag end");
            if (viewPager.fakeDragging) {
                if (viewPager.adapter != null) {
                    // Settle on the page the fling velocity and drag distance point to
                    VelocityTracker velocityTracker = viewPager.velocityTracker;
                    // Velocity in pixels per second, capped at maximumVelocity.
                    velocityTracker.computeCurrentVelocity(1000, viewPager.maximumVelocity);
                    int xVelocity = (int) velocityTracker.getXVelocity(viewPager.activePointerId);
                    viewPager.pendingPopulate = true;
                    int pageWidth = viewPager.getPageWidth();
                    int scrollX = viewPager.getScrollX();
                    PageInfo info = viewPager.getCurrentPageInfo();
                    // Example: scrollX 1500, width 1000, offset 1, widthFactor 1 gives 0.5 of a
                    // page past the current one.
                    viewPager.setCurrentItemInternal(viewPager.findTargetPage(info.position, (((float) scrollX / pageWidth) - info.offset) / info.widthFactor, xVelocity, (int) (viewPager.initialMotionX - viewPager.lastMotionX)), true, true, xVelocity);
                }
                viewPager.endDrag();
                viewPager.fakeDragging = false;
            } else {
                throw new IllegalStateException("");
            }
        }
        this.onFinished.invoke();
    }

    /**
     * Listeners are removed before cancel, so cancelling does not fire onAnimationCancel and
     * endFakeDrag.
     */
    public final void cancelAnimator() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator3 = this.animator;
        if (valueAnimator3 != null) {
            valueAnimator3.cancel();
        }
        this.animator = null;
    }
}
