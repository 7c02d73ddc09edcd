package app.feed;

/** Makes the callback cache scope of a monitor page model. */
public interface CacheFactory<T> {
}
