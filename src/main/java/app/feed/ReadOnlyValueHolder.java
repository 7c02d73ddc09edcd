/*
 * Gives read access to one held value through get.
 */
package app.feed;

public interface ReadOnlyValueHolder<T> {
    T get();
}
