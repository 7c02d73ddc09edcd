package app.feed;

/**
 * Record of a data-load job cancelled for exceeding the worker's job count: when it was cancelled.
 */
public final class CanceledJobInfo {
    public final long cancelTime = System.currentTimeMillis();
}
