package app.feed;

/**
 * Told how a hybrid page's load ended, for reporting.
 */
public interface LoadReporter {
    void onLoadFinished();

    void onLoadFailed();
}
