package app.lambda;

import android.animation.ValueAnimator;
import android.view.View;

import app.feed.AnimatedViewHost;
import app.feed.AnimatorUpdateDispatcher;
import app.feed.HideViewAnimListener;
import app.feed.ViewStubTipHolder;

/**
 * Runnables over one captured object, chosen by index. 252 hides the share banner of an
 * AnimatedViewHost; 253 hides the clear-mode tip indicator once its display time is up.
 */
public final class ArgRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public ArgRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 253: {
                View indicator = ((ViewStubTipHolder) captured).indicatorView;
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                }
                return;
            }
            case 252: {
                // AnimatedViewHost.hideRunnable (5 s after showBanner, or after a click): the
                // share button shrinks back from its full height over 300 ms, as showBanner grew
                // it (AnimatorUpdateDispatcher 18), and is gone at the end (HideViewAnimListener).
                AnimatedViewHost host = (AnimatedViewHost) captured;
                ValueAnimator animator = ValueAnimator.ofInt(host.getAnimDuration(), 1).setDuration(300L);
                animator.addUpdateListener(new AnimatorUpdateDispatcher(host, 18));
                animator.addListener(new HideViewAnimListener(host));
                animator.start();
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
