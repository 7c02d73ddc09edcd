/*
 * Holds an API key together with the Boolean task to settle for it.
 */
package app.feed;

public final class PendingKeyTask {
    public ApiKey<?> key;

    public TaskCompletionSource<Boolean> task;
}
