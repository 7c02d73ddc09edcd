package app.feed;

/** The record page is being prepared, postponed: opens the Spark page once. */
public final class RecordPrepareEvent implements Runnable {
    @Override
    public void run() {
        SparkPageOpener.openOnce();
    }
}
