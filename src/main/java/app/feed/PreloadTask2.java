package app.feed;

public final class PreloadTask2 extends BaseTask {
    public PreloadTask2() {
        super((byte) 0);
    }

    @Override
    public final void run() {
        NetClientManager.tncEnabled.set(true);
        NetClientManager.initTnc();
        // Ready is set and the latch released only after initTnc returns.
        NetClientManager.ready.set(true);
        NetClientManager.readyLatch.countDown();
    }
}
