/*
 * Holds a cache key and the maximum size UserLruCache passes to LruCache.
 */
package app.feed;

public abstract class UserCacheConfig
{
    public final String key;
    public final int maxSize;


    public UserCacheConfig( String key, int maxSize, byte marker )
    {
        this.key = key;
        this.maxSize = maxSize;
    }
}
