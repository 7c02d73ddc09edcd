package app.feed;

import android.graphics.Bitmap;

/**
 * Gets the bitmap instead of a file write; the saver does not recycle it.
 */
public interface SaveImageCallback {
        void onImageSaved(Bitmap bitmap, int index);
    }
