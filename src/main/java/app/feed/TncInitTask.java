/*
 * Sets tncEnabled, runs initTnc, then marks NetClientManager ready before releasing threads
 * waiting on readyLatch.
 */
package app.feed;

public final class TncInitTask extends BaseTask {
    public TncInitTask() {
        super((byte) 0);
    }

    @Override
    public final void run() {
        NetClientManager.tncEnabled.set(true);
        NetClientManager.initTnc();
        NetClientManager.ready.set(true);
        NetClientManager.readyLatch.countDown();
    }
}
