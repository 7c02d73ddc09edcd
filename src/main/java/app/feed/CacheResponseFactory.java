/*
 * Builds CacheResponse values: success always carries code 200, while errors carry the caller's
 * code, such as 1 from FeedCacheDao when a transaction yields null.
 */
package app.feed;

public final class CacheResponseFactory {
    public static <T> CacheResponse<T> ofSuccess(T data) {
        CacheResponse<T> cacheResponse = new CacheResponse<>();
        cacheResponse.success = true;
        cacheResponse.data = data;
        cacheResponse.code = 200;
        return cacheResponse;
    }

    public static <T> CacheResponse<T> ofError(int code, T errorData) {
        CacheResponse<T> cacheResponse = new CacheResponse<>();
        cacheResponse.success = false;
        cacheResponse.data = errorData;
        cacheResponse.code = code;
        return cacheResponse;
    }
}
