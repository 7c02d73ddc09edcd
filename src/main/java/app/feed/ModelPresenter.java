package app.feed;

/**
 * Sends requests through one request model: enqueue(model) (addInterceptor) attaches the model,
 * and enqueue(args) (attach) starts a request with those arguments. A request sent before any
 * model is attached, or one the model refuses, is dropped.
 *
 * @param <M> the model's type
 * @param <V> the view told of results (the current users have none)
 */
public class ModelPresenter<M, V> {
    public FeedHolderBase model;

    public void enqueue(FeedHolderBase model) {
        this.model = model;
    }

    public void addInterceptor(FeedHolderBase model) {
        enqueue(model);
    }

    public boolean enqueue(Object... args) {
        return model != null && model.execute(args);
    }

    public boolean attach(Object... args) {
        return enqueue(args);
    }
}
