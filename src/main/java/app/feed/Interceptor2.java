package app.feed;

/**
 * A bridge call interceptor, kept in the bridge context's interceptor list.
 */
public interface Interceptor2 {
}
