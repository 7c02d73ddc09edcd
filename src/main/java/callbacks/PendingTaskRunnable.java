package callbacks;

import kotlin.jvm.functions.Function0;

/**
 * Runnables of work queued before the player kit started, chosen by index. 362 runs the captured
 * task.
 */
public final class PendingTaskRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public PendingTaskRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 362:
                ((Function0<?>) captured).invoke();
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
