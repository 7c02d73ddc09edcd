package app.feed;

/**
 * A mutable holder that lambdas and callbacks share, so one can set what another reads.
 */
public class ObjectRef<T> {
    public T element;
}
