/*
 * Wraps a value that take() returns once; later calls return null, and a null value still counts
 * as taken.
 */
package app.feed;

public final class ConsumableValue<T> {
    public boolean consumed;
    public T value;

    public ConsumableValue(T innerValue) {
        this.value = innerValue;
    }

    public final T take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
