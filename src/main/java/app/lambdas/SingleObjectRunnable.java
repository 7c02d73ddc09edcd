package app.lambdas;

import android.app.Activity;

import app.feed.AnchorLoadCallback;

/**
 * Runnables that capture one value; the index chooses the body. 148 closes the share page once
 * its media processing has ended: first is the processing callback, whose first argument is this
 * kind of runnable holding the page. Any other index does nothing.
 */
public final class SingleObjectRunnable implements Runnable {
    public final Object first;
    public final int index;

    public SingleObjectRunnable(Object first, int index) {
        this.first = first;
        this.index = index;
    }

    @Override
    public final void run() {
        if (this.index == 148) {
            Activity page = (Activity) ((SingleObjectRunnable) ((AnchorLoadCallback) this.first).firstArg).first;
            page.finish();
        }
    }
}
