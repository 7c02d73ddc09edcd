/*
 * Levels passed when creating a data source; the static helper always uses FULL_FETCH.
 */
package app.feed;

public enum FetchLevel {
    FULL_FETCH,
    DISK_CACHE,
    BITMAP_MEMORY_CACHE;
}
