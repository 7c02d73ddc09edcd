package app.feed;

/**
 * The post of a MeasurementDelayedTask: it arrives on the main looper and hands itself to the measurement
 * worker, where the timer stops counting as scheduled and its onTimeout runs only if it was still
 * scheduled (a cancel in between leaves nothing to do).
 */
public final class TimeoutRunnable implements Runnable {
    public final MeasurementDelayedTask timer;
    public final MeasurementHost appDelegate;

    public TimeoutRunnable(MeasurementDelayedTask timer, MeasurementHost appDelegate) {
        this.timer = timer;
        this.appDelegate = appDelegate;
    }

    @Override
    public void run() {
        if (MainThread.isMainThread()) {
            appDelegate.getTaskScheduler().execute(this);
            return;
        }
        boolean scheduled = timer.isScheduled();
        timer.lastScheduledTime = 0L;
        if (scheduled) {
            timer.onTimeout();
        }
    }
}
