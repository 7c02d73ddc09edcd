package app.feed;

/**
 * The post of a DelayedTask2: when it runs, the timer stops counting as scheduled, and its
 * onTimeout runs only if it was still scheduled (a cancel in between leaves nothing to do).
 */
public final class TimeoutRunnable implements Runnable {
    public final DelayedTask2 timer;
    public final AppContext appDelegate;

    public TimeoutRunnable(DelayedTask2 timer, AppContext appDelegate) {
        this.timer = timer;
        this.appDelegate = appDelegate;
    }

    @Override
    public void run() {
        boolean scheduled = timer.isScheduled();
        timer.lastScheduledTime = 0L;
        if (scheduled) {
            timer.onTimeout();
        }
    }
}
