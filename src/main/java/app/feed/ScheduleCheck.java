package app.feed;

/** The delayed follow-up check of a follow queue: sends the next due record while the queue keeps running. */
public final class ScheduleCheck implements Runnable {
    public final FollowQueue queue;

    public ScheduleCheck(FollowQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        this.queue.processNext(true);
    }
}
