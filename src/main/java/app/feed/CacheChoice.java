package app.feed;

/** Which disk cache an image request uses: the default one, or the custom one named by cacheName. */
public enum CacheChoice {
    DEFAULT,
    CUSTOM
}
