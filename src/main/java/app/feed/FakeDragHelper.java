/*
 * Holds the pager and the finish callback for a programmatic drag. endFakeDrag gives touch back to
 * the pager, ends the pager's drag only if one is still active, and then always runs onFinished.
 * cancelAnimator stops the stored animator without letting its listeners react.
 */
package app.feed;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FakeDragHelper {
    /**
     * Not assigned in this class; cancelAnimator resets it to null.
     */
    public ValueAnimator animator;
    public final Function0<Unit> onFinished;
    public final PhotoViewPager pager;

    public FakeDragHelper(PhotoViewPager pager2, Function0<Unit> onFinished2) {
        this.pager = pager2;
        this.onFinished = onFinished2;
    }

    public final void endFakeDrag() {
        PhotoViewPager photoViewPager = this.pager;
        if (!(photoViewPager instanceof PhotoViewPager)) {
            photoViewPager = null;
        }
        if (photoViewPager != null) {
            photoViewPager.touchEnabled = true;
        }
        PhotoViewPager viewPager = this.pager;
        if (viewPager.isFakeDragging()) {
            CreativeToolLog.debug("ViewPagerDragHelper fake drag end");
            // ViewPager's own end of a fake drag: it settles on the page the fling velocity and
            // drag distance point to, then ends the drag.
            viewPager.endFakeDrag();
        }
        this.onFinished.invoke();
    }

    public final void cancelAnimator() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Listeners go first because ValueAnimator.cancel notifies onAnimationCancel and
            // onAnimationEnd, which would otherwise call back into endFakeDrag through a listener
            // such as FakeDragAnimatorListener.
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
