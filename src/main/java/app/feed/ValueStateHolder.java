package app.feed;

/**
 * Holds one state value of type T, starting from the value it was made with.
 */
public class ValueStateHolder<T> {
    public T state;

    public ValueStateHolder(T initialState) {
        this.state = initialState;
    }
}
