package app.runnable;

import app.feed.AnimationItems;
import app.feed.BottomTabController;

/** Posted resets of the bottom tab, chosen by index: 355 resets the tab of the given AnimationItems. */
public final class ResetRunnable implements Runnable {
    public final Object target;
    public final int index;

    public ResetRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 355:
                BottomTabController.resetTab((AnimationItems) target);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
