package app.feed;

/**
 * A value computed on first use; LazyFactory hands these out.
 */
public interface LazyValue3<T> extends kotlin.Lazy<T> {
}
