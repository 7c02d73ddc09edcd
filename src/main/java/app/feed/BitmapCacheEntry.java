/*
 * Cache entry pairing a reference-counted bitmap with the size it is charged against the cache;
 * release closes the reference.
 */
package app.feed;

import android.graphics.Bitmap;

public final class BitmapCacheEntry implements SizedValue {
    public ReferenceCounted<Bitmap> bitmapRef;
    public final int cacheSize;

    public BitmapCacheEntry(ReferenceCounted<Bitmap> referenceCounted, int i) {
        this.bitmapRef = referenceCounted;
        this.cacheSize = i;
    }

    @Override
    public final int getSize() {
        return this.cacheSize;
    }

    @Override
    public final void release() {
        // Any Throwable from close is reported rather than thrown, so releasing an entry never
        // passes an error to the cache; a null reference is skipped.
        try {
            ReferenceCounted<Bitmap> referenceCounted = this.bitmapRef;
            if (referenceCounted != null) {
                referenceCounted.close();
            }
        } catch (Throwable th) {
            KotlinResultErrorReporter.report(th);
        }
    }
}
