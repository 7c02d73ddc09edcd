package app.feed;

/**
 * Ties a paged list model (source) to the view it reports to (callback): bindModel starts
 * listening to the source, sendRequest starts a load, and each finished load reaches
 * dispatchResult or dispatchError. reset stops listening.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseDataPresenter<M extends DataAdapter, V> implements FeedHolderBase.Listener {
    public M source;
    public V callback;

    public void bindModel(M source) {
        reset();
        this.source = source;
        source.listeners.add(this);
    }

    /**
     * params[0] is the load type (1 refresh, 2 load latest, 4 load more). False without a source
     * or when the source refused the request; otherwise the view is told the load started.
     */
    public boolean sendRequest(Object... params) {
        if (source == null || !source.sendRequest(params)) {
            return false;
        }
        dispatchLoadStart();
        return true;
    }

    public boolean isLoading() {
        return source != null && source.loading;
    }

    public void reset() {
        if (source != null) {
            source.listeners.remove(this);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        dispatchResult();
    }

    @Override
    public final void onError(Exception error) {
        dispatchError(error);
    }

    public abstract void dispatchLoadStart();

    public abstract void dispatchResult();

    public abstract void dispatchError(Exception error);
}
