/*
 * Supplies a service value on demand; ServiceManager keeps these per class and calls get while
 * resolving.
 */
package app.feed;

public interface CachedServiceProvider<T> {
    T get();
}
