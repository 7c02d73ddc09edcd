package app.feed;

/**
 * A resource provider a template asks for data by key: the request carries params of type P, the
 * answer of type R goes to the callback. Subclasses override request, or fetch which request
 * hands to.
 */
public abstract class BundleFetcherBase<P, R> {

    public void request(FetchRequest<P> request, FetchCallback<R> callback) {
        fetch(request, callback);
    }

    /** Loads the resource; a provider that does not override it answers with a failure. */
    public void fetch(FetchRequest<P> request, FetchCallback<R> callback) {
        callback.onResult(FetchResult.failure(-1, new UnsupportedOperationException(request.key)));
    }
}
