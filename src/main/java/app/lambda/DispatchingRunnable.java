package app.lambda;

import app.feed.EntrancePopupWindow;

/** Owner-bound runnables, chosen by index: 372 dismisses an EntrancePopupWindow once its time is up. */
public final class DispatchingRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public DispatchingRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 372) {
            ((EntrancePopupWindow) owner).dismiss();
        }
    }
}
