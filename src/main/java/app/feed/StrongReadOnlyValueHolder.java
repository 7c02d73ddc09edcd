/*
 * Holds its value strongly; get returns whatever the value field currently holds, first set at
 * construction.
 */
package app.feed;

public final class StrongReadOnlyValueHolder<T> implements ReadOnlyValueHolder<T> {
    public T value;

    public StrongReadOnlyValueHolder(T t) {
        this.value = t;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
