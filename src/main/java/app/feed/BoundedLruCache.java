/*
 * Values must also implement Releasable, because entryRemoved casts each removed value to that
 * type before releasing it.
 */
package app.feed;

import android.util.LruCache;

/**
 * 按条目自身大小计量容量的 LruCache，条目移除时释放旧值
 */
public final class BoundedLruCache<K, V extends SizedValue> extends LruCache<K, V> {

    public BoundedLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    public final int sizeOf(K key, V value) {
        // A null value counts as size zero toward the capacity.
        if (value != null) {
            return value.getSize();
        }
        return 0;
    }

    @Override
    public final void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        // LruCache calls this on eviction, explicit removal and replacement by put, so the old
        // value is released in each case, even when the same instance is put again.
        Releasable released = (Releasable) oldValue;
        super.entryRemoved(evicted, key, oldValue, newValue);
        if (released != null) {
            released.release();
        }
    }
}
