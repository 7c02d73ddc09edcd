package app.feed;

/** Marks the headless view as ready once its page has loaded; isReady then reports true. */
public final class ReadyTask implements Runnable {
    @Override
    public void run() {
        HeadlessServiceImpl.readyFlag = true;
    }
}
