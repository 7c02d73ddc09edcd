package app.feed;

public final class DelayedFlushTask extends TimedTask {

    public FlushTask2 owner;

    public DelayedFlushTask(FlushTask2 owner, long delayMs) {
        super(delayMs, 0L);
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reads the owner's delayed list when the timer fires, not when scheduled.
        NetConfigManager.preconnect(this.owner.buffer.delayPreconnectUrls);
    }
}
