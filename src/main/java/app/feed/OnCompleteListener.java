package app.feed;

/**
 * Told when a task finishes, however it finished.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
