package app.feed;

import android.graphics.Bitmap;

/** Changes a decoded image after decoding; name and cache key tell processed images apart. */
public interface PostProcessor {
    ImageCacheKey getCacheKey();

    String getName();

    ReferenceCounted<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory);
}

