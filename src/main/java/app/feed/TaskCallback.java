package app.feed;

/**
 * Ties a one-request model (task) to the view it reports to (holder): subscribe starts listening
 * to the task, sendRequest starts it, and each finished request reaches onSuccess or onError.
 * reset stops listening.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class TaskCallback<T extends FeedHolderBase, H> implements FeedHolderBase.Listener {
    public T task;
    public H holder;

    public void subscribe(T task) {
        reset();
        this.task = task;
        task.listeners.add(this);
    }

    /** Starts the task's request; false when there is no task or it refused the arguments. */
    public boolean sendRequest(Object... args) {
        return task != null && task.sendRequest(args);
    }

    public void reset() {
        if (task != null) {
            task.listeners.remove(this);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        onSuccess();
    }

    /** The task's result is in task.data. */
    public void onSuccess() {
    }

    @Override
    public void onError(Exception error) {
    }
}
