package app.feed;

/**
 * A value computed on first use; LazyFactory hands these out.
 */
public interface LazyFactoryValue<T> extends kotlin.Lazy<T> {
}
