/*
 * Stores a finished preload in the owner's memory cache. On a result the key first leaves the
 * owner's preloadingUrls. A non-null bitmap is then drawn into a same-sized bitmap from the shared
 * BitmapPool and put into memoryCache under the key as a BitmapCacheEntry; a null bitmap caches
 * nothing. On failure only the key is removed.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.LruCache;

public final class BitmapCacheWriter extends BaseBitmapConsumer {
    public String key;
    public ImagePreloadMemoryCache cacheOwner;

    public BitmapCacheWriter(String str, ImagePreloadMemoryCache imagePreloader2) {
        this.key = str;
        this.cacheOwner = imagePreloader2;
    }

    @Override
    public final void onNewResult(Bitmap bitmap) {
        // Removed on every result, including a null bitmap, so the key never stays marked as
        // loading.
        this.cacheOwner.preloadingUrls.remove(this.key);
        if (bitmap != null) {
            LruCache cache = this.cacheOwner.memoryCache;
            String cacheKey = this.key;
            BitmapPool bitmapPool = PreloadSingleton.getInstance().getBitmapPool();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Checks.checkNotNull(bitmap, "Source bitmap cannot be null");
            Checks.checkArgument(true, "x must be >= 0");
            Checks.checkArgument(true, "y must be >= 0");
            BitmapPool.checkSize(width, height);
            Checks.checkArgument(width <= bitmap.getWidth(), "x + width must be <= bitmap.width()");
            Checks.checkArgument(height <= bitmap.getHeight(), "y + height must be <= bitmap.height()");
            Rect srcRect = new Rect(0, 0, width, height);
            RectF dstRect = new RectF(0.0F, 0.0F, width, height);
            // Copy the decoded bitmap into a pooled bitmap of a matching config before caching it.
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // RGB_565 and ALPHA_8 are kept; any other config, and a null one, become ARGB_8888.
            Bitmap.Config sourceConfig = bitmap.getConfig();
            if (sourceConfig != null) {
                switch (sourceConfig) {
                    case RGB_565:
                        config = Bitmap.Config.RGB_565;
                        break;
                    case ALPHA_8:
                        config = Bitmap.Config.ALPHA_8;
                        break;
                    default:
                        config = Bitmap.Config.ARGB_8888;
                        break;
                }
            }
            boolean hasAlpha = bitmap.hasAlpha();
            BitmapPool.checkSize(width, height);
            ReferenceCounted<Bitmap> bitmapRef = bitmapPool.createBitmap(width, height, config);
            Bitmap created = bitmapRef.get();
            created.setHasAlpha(hasAlpha);
            // An ARGB_8888 copy of a source without alpha is erased to one fixed color before
            // drawing; other copies are drawn onto as created.
            if (config == Bitmap.Config.ARGB_8888 && !hasAlpha) {
                created.eraseColor(-16777216);
            }
            Bitmap target = bitmapRef.get();
            // Density, alpha and premultiplied state follow the source so the cached copy draws
            // like it.
            target.setDensity(bitmap.getDensity());
            target.setHasAlpha(bitmap.hasAlpha());
            target.setPremultiplied(bitmap.isPremultiplied());
            Bitmap canvasBitmap = bitmapRef.get();
            Canvas canvas = new Canvas(canvasBitmap);
            canvas.drawBitmap(bitmap, srcRect, dstRect, null);
            // Detaches the canvas from the pooled bitmap once the copy is drawn.
            canvas.setBitmap(null);
            // The entry's size is measured on the source bitmap, not on the pooled copy.
            int size = BitmapUtils.getBitmapSize(bitmap);
            cache.put(cacheKey, new BitmapCacheEntry(bitmapRef, size));
        }
    }

    @Override
    public final void onFailure(ResourceRef<ReferenceCounted<ImageInfo>> resourceRef) {
        this.cacheOwner.preloadingUrls.remove(this.key);
    }
}
