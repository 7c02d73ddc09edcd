package app.feed;

/**
 * One timeout of a host lookup. start arms it on the HTTP DNS executor; when it fires before stop,
 * it calls the resolver's callback for its type: a local lookup timeout goes to start(sessionTime),
 * an HTTP DNS timeout to reschedule(sessionTime), a race prefer timeout to stop().
 */
public final class TimeoutTimer {
    public final SessionTimer listener;
    public final int type;
    /** When the guarded lookup started; handed back to the callback for its timings. */
    public final long sessionTime;
    private TimedTask task;

    /** The config is taken for the lookup's settings; the delay itself is given to start. */
    public TimeoutTimer(DnsResolverSettings config, SessionTimer listener, int type, long sessionTime) {
        this.listener = listener;
        this.type = type;
        this.sessionTime = sessionTime;
    }

    public final synchronized void start(long delayMs) {
        stop();
        task = new TimedTask(delayMs, 0L) {
            @Override
            public void run() {
                fire(this);
            }
        };
        ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).schedule2(task);
    }

    public final synchronized void stop() {
        if (task != null) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).cancel(task);
            task = null;
        }
    }

    private void fire(TimedTask firing) {
        synchronized (this) {
            // A timer stopped or re-armed after this run was queued does not fire.
            if (task != firing) {
                return;
            }
            task = null;
        }
        if (type == TimerType.LOCALDNS_TOTAL$663b0142) {
            listener.start(sessionTime);
        } else if (type == TimerType.HTTPDNS_TOTAL$663b0142) {
            listener.reschedule(sessionTime);
        } else if (type == TimerType.RACE_PREFER$663b0142) {
            listener.stop();
        }
    }
}
