package lambdas;

import app.feed.BindPromptEvents;
import app.feed.BindPromptListener;

/**
 * Runnables over one captured boolean, chosen by index. 1 tells the pending bind prompt listeners
 * the outcome: added when the flag is true, skipped when it is false.
 */
public final class BooleanArgRunnable implements Runnable {
    public final boolean flag;
    public final int index;

    public BooleanArgRunnable(boolean flag, int index) {
        this.flag = flag;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 1:
                for (BindPromptListener listener : BindPromptEvents.getPendingListeners()) {
                    if (flag) {
                        listener.onAdded();
                    } else {
                        listener.onSkipped();
                    }
                }
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
