package app.feed;

/**
 * Joins a one-request model to the listener told of its outcome: the model is attached with start
 * (or configure), show sends a request with the given arguments, and each finished request calls
 * onSuccess or onError.
 *
 * @param <T> the request model
 * @param <L> the listener
 */
public abstract class TaskCallbackBase<T extends FeedHolderBase, L> implements FeedHolderBase.Listener<Object> {
    /** The attached model. */
    public T task;

    /** The same model, read for its last result. */
    public FeedHolderBase holder;

    public L listener;

    @SuppressWarnings("unchecked")
    public void start(T model) {
        if (this.task != null) {
            this.task.listeners.remove(this);
        }
        this.task = model;
        this.holder = model;
        if (model != null) {
            model.listeners.add(this);
        }
    }

    public void configure(T model) {
        start(model);
    }

    /** Sends a request through the attached model; false when there is none or it refused. */
    public boolean show(Object... args) {
        return this.task != null && this.task.execute(args);
    }

    @Override
    public final void onSuccess(Object data) {
        onSuccess();
    }

    public abstract void onSuccess();

    @Override
    public abstract void onError(Exception exc);
}
