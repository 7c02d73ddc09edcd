/*
 * Callback run once a task completes; it carries no result.
 */
package app.feed;

public interface ITaskCallback {
    void onComplete();
}
