package app.feed;

/**
 * How deep the image pipeline may go for a request: all the way to the network, no further than
 * the disk cache, or only the decoded bitmap cache.
 */
public enum RequestLevel {
    FULL_FETCH,
    DISK_CACHE,
    BITMAP_MEMORY_CACHE
}
