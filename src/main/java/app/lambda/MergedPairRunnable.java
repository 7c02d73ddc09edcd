package app.lambda;

import app.feed.DelayedTaskScheduler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** Merged runnable over two captures: index picks the body. */
public final class MergedPairRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int index;

    public MergedPairRunnable(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 60: {
                // A task a DelayedTaskScheduler posted: once it runs it is no longer pending on
                // the holder, then the scheduled work runs.
                ArrayList<Runnable> pending = ((DelayedTaskScheduler) this.second).holder.pendingTasks;
                if (pending != null) {
                    pending.remove(this);
                }
                ((Function0<?>) this.first).invoke();
                return;
            }
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
