/*
 * Delays a fetch: it stores a request, a caller context and a fetch level, and each get call asks
 * the builder for a new data source built from them.
 */
package app.feed;

public final class DeferredFetch implements DataSourceSupplier {
    public AbstractRequestBuilder supplier;
    public Object request;
    public Object callerContext;
    public FetchLevel cacheLevel;

    public DeferredFetch(AbstractRequestBuilder supplier, Object request, Object callerContext, FetchLevel cacheLevel) {
        this.supplier = supplier;
        this.request = request;
        this.callerContext = callerContext;
        this.cacheLevel = cacheLevel;
    }

    @Override
    public final Object get() {
        return this.supplier.createDataSource(this.request, this.callerContext, this.cacheLevel);
    }

    @Override
    public final String toString() {
        ToStringHelper toStringHelper = ToStringHelpers.of(this);
        // request must be non-null here, or toString throws.
        toStringHelper.addValue("request", this.request.toString());
        return toStringHelper.toString();
    }
}
