package app.lambda;

import app.feed.InAppPushPopupWindow;

/**
 * Owner-bound runnables, chosen by index: 341 dismisses a InAppPushPopupWindow when it may be
 * dismissed. Indices 343 (PendantViewController) and 345 (PendantLayoutState), posted 100 ms after a
 * push card's bubble content is hidden, have no known body yet.
 */
public final class ActionRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public ActionRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 341) {
            ((InAppPushPopupWindow) owner).dismissIfNeeded();
        } else {
            throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
