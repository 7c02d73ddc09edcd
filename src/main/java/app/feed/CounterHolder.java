package app.feed;

/** A mutable int shared between a caller and the listener it creates. */
public final class CounterHolder {
    public int element;
}
