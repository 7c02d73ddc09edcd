/*
 * Base for one-shot timeouts posted on a single Handler bound to the main looper and shared by all
 * instances. schedule always cancels any pending post before posting a new one. lastScheduledTime
 * doubles as the "pending" flag: zero means nothing is scheduled. Subclasses supply onTimeout,
 * which the TimeoutRunnable built in the constructor is given this instance to call.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public abstract class MeasurementDelayedTask {
    public final MeasurementHost appDelegate;
    public final Runnable timeoutTask;
    /**
     * Zero means not scheduled; otherwise holds the clock time of the last successful schedule
     * call.
     */
    public volatile long lastScheduledTime;

    /**
     * Created lazily and shared by every subclass instance. It is volatile so the unlocked
     * fast-path read in getHandler sees a fully constructed handler.
     */
    public static volatile Handler mainHandler;

    public MeasurementDelayedTask(MeasurementHost appDelegate) {
        Preconditions.checkNotNull(appDelegate);
        this.appDelegate = appDelegate;
        this.timeoutTask = new TimeoutRunnable(this, appDelegate);
    }

    /**
     * Uses double-checked locking on the class object, so when callers race only one handler is
     * ever created.
     */
    private final Handler getHandler() {
        if (MeasurementDelayedTask.mainHandler != null) {
            return MeasurementDelayedTask.mainHandler;
        }
        Handler handler;
        synchronized (MeasurementDelayedTask.class) {
            if (MeasurementDelayedTask.mainHandler == null) {
                Looper mainLooper = this.appDelegate.getContext().getMainLooper();

                MeasurementDelayedTask.mainHandler = new DelayedTaskMainHandler(mainLooper);
            }

            handler = MeasurementDelayedTask.mainHandler;
        }
        return handler;
    }

    public abstract void onTimeout();

    public final void schedule(long delay) {
        // Cancelling first means each call restarts the countdown instead of stacking a second
        // post.
        this.cancel();
        // A negative delay only cancels, so schedule(-1) leaves the task unscheduled with
        // lastScheduledTime at 0.
        if (delay >= 0) {
            this.lastScheduledTime = this.appDelegate.getClock().currentTimeMillis();
            // If postDelayed fails, lastScheduledTime has already been set, so isScheduled still
            // reports true even though nothing was posted.
            if (!this.getHandler().postDelayed(this.timeoutTask, delay)) {
                this.appDelegate.getAppLogger().errorLogger.log("Failed to schedule delayed post. time", Long.valueOf(delay));
            }
        }
    }

    public final boolean isScheduled() {
        return this.lastScheduledTime != 0L;
    }

    public final void cancel() {
        // Resets the flag before removing the callback, so isScheduled turns false even if removal
        // finds nothing to remove.
        this.lastScheduledTime = 0L;
        this.getHandler().removeCallbacks(this.timeoutTask);
    }
}
