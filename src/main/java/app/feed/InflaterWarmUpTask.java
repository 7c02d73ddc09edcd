package app.feed;

/** Starts the layout inflater threads ahead of the first preload. */
public final class InflaterWarmUpTask implements Runnable {
    @Override
    public void run() {
        ToolConfigHolder.inflaters();
    }
}
