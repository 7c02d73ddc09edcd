package app.lambda;

import app.feed.JankDataManager;

/**
 * Runnables chosen by index, each with one captured object.
 * 29: the jank recording timeout, stops the captured JankDataManager.
 */
public final class SwitchRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public SwitchRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 29:
                ((JankDataManager) captured).stop();
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
