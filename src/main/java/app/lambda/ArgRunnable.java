package app.lambda;

import android.view.View;

import app.feed.ViewStubTipHolder;

/**
 * Runnables over one captured object, chosen by index. 253 hides the clear-mode tip indicator
 * once its display time is up.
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
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
