/*
 * Result holder whose defaults, code -1 and success true, apply until a factory sets them.
 */
package app.feed;

public final class CacheResponse<T> {
    public int code = -1;

    public boolean success = true;

    public T data;
}
