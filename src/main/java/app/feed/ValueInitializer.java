package app.feed;

/**
 * An initializer that does its set-up work once called and hands back a result (null when there is
 * nothing to give back).
 */
public interface ValueInitializer<T> {
    T initialize();
}
