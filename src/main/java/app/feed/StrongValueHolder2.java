package app.feed;

/**
 * Strong reference: the value lives as long as the holder does.
 */
public final class StrongValueHolder2<T> implements ValueHolder3<T> {
    public T value;

    public StrongValueHolder2(T t) {
        this.value = t;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
