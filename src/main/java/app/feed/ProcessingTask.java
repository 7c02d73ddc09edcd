package app.feed;

/**
 * A running media processing step that can be stopped.
 */
public interface ProcessingTask {
    void cancel();
}
