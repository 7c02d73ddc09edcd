package app.feed;

/**
 * A page whose data is still being requested.
 */
public final class LoadingPage<T> extends LoadablePage<T> {
}
