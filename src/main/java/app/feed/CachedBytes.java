/*
 * Computes its bytes lazily through the subclass and holds them only through a weak reference, so
 * they are computed again after the collector clears them.
 */
package app.feed;

import java.lang.ref.WeakReference;

public abstract class CachedBytes extends HashedBytes {
    /**
     * Shared empty reference, so every new instance starts with a cache miss.
     */
    public static final WeakReference<byte[]> EMPTY_CACHE = new WeakReference((byte[]) null);
    public WeakReference<byte[]> cachedBytes = EMPTY_CACHE;

    public abstract byte[] computeBytes();

    public CachedBytes(byte[] bArr) {
        super(bArr);
    }

    @Override
    public final byte[] getBytes() {
        byte[] bArr;
        // Locking on this makes concurrent callers see one computation and one reference swap.
        synchronized (this) {
            bArr = (byte[]) this.cachedBytes.get();
            if (bArr == null) {
                bArr = computeBytes();
                this.cachedBytes = new WeakReference(bArr);
            }
        }
        return bArr;
    }
}
