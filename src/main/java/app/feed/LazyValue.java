/*
 * Memoizes a wrapped provider: a get that finds result null calls the provider, and later calls
 * return the stored value.
 */
package app.feed;

public final class LazyValue<T> implements CachedServiceProvider<T>, LazyFactoryValue<T> {
    public volatile T result;
    public CachedServiceProvider<T> asyncTask;

    public LazyValue(CachedServiceProvider provider) {
        this.asyncTask = provider;
    }

    @Override
    public final synchronized T get() {
        // A null from the provider is not kept, so the next get calls the provider again and
        // isInitialized stays false.
        if (this.result == null) {
            this.result = this.asyncTask.get();
        }
        return this.result;
    }

    @Override
    public final T getValue() {
        return get();
    }

    @Override
    public final boolean isInitialized() {
        return this.result != null;
    }
}
