package app.feed;

/**
 * Undoes or stops work when its task is cancelled. Implementations override cancel(), or
 * onCancel() when they only need to be told; onComplete() tells of a normal end.
 */
public interface CancelCallback {
    default void cancel() {
        onCancel();
    }

    default void onCancel() {
    }

    default void onComplete() {
    }
}
