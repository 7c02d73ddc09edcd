/*
 * Preconnects the manager's preconnectUrls at once, then, if delayPreconnectUrls has entries,
 * schedules a DelayedFlushTask on the network executor to preconnect those after
 * delayPreconnectTimeMs.
 */
package app.feed;

public final class NetPreconnectTask extends BaseTask {

    public final NetConfigManager buffer;

    public NetPreconnectTask(NetConfigManager buffer) {
        super((byte) 0);
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        NetConfigManager.preconnect(this.buffer.preconnectUrls);

        // With no delayed URLs, no timer is scheduled.
        if (!this.buffer.delayPreconnectUrls.isEmpty()) {
            ExecutorTypePoolExecutor executor = ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK);
            long delayTime = this.buffer.delayPreconnectTimeMs.get();
            executor.schedule2(new DelayedFlushTask(this, delayTime));
        }
    }
}
