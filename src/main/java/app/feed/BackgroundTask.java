package app.feed;

/** Work to run off the main thread: running it runs initUserAgent. */
public abstract class BackgroundTask implements Runnable {
    public abstract void initUserAgent();

    @Override
    public final void run() {
        initUserAgent();
    }
}
