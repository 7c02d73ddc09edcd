package app.feed;

/**
 * Waits in LynxInitListeners for Lynx to finish initializing, then starts the headless load. The
 * headless service queues one shared instance, so it is added at most once.
 */
public final class QueuedLoadTask implements LynxInitListener {
    @Override
    public void onInitialized() {
        HeadlessServiceImpl.loadRunnable.run();
    }
}
