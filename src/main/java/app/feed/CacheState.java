/*
 * Lists why a cache entry was stored or requested; each code goes out as the reason parameter of
 * HTTP DNS queries.
 */
package app.feed;

public enum CacheState {
    CACHE_UNSET(-1),
    CACHE_VALID(0),
    CACHE_STALE_EXPIRED(1),
    CACHE_STALE_NETCHANGED(2),
    CACHE_STALE_BOTH(3),
    CACHE_PRELOAD_BATCH(4),
    CACHE_ASYNC_BATCH(5),
    CACHE_ASYNC_SINGLE(6);
    
    public final int code;

    private CacheState(int i) {
        this.code = i;
    }
}
