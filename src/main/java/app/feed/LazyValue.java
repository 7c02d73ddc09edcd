package app.feed;

public final class LazyValue<T> implements ServiceProvider3<T> {
    public volatile T result;
    public ServiceProvider3<T> asyncTask;

    public LazyValue(ServiceProvider3 provider) {
        this.asyncTask = provider;
    }

    /**
     * Computes the value once, under the object lock. A null result is not kept, so the provider
     * is asked again on the next call.
     */
    @Override
    public final synchronized T onValue() {
        if (this.result == null) {
            this.result = this.asyncTask.onValue();
        }
        return this.result;
    }
}
