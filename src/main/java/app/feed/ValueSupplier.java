/*
 * Supplies a value of type V on each call to get.
 */
package app.feed;

public interface ValueSupplier<V> {
    V get();
}
