package app.feed;

/** A named value that may change over time. */
public abstract class ValueBase<T> {
    public final String name;
    public T value;

    public ValueBase(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
