/*
 * Delayed second preconnect pass scheduled by NetPreconnectTask; it reads delayPreconnectUrls
 * through its owner when it runs, not when it is scheduled.
 */
package app.feed;

public final class DelayedFlushTask extends TimedTask {

    public NetPreconnectTask owner;

    public DelayedFlushTask(NetPreconnectTask owner, long delayMs) {
        super(delayMs, 0L);
        this.owner = owner;
    }

    @Override
    public final void run() {
        NetConfigManager.preconnect(this.owner.buffer.delayPreconnectUrls);
    }
}
