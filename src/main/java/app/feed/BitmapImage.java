package app.feed;

import android.graphics.Bitmap;

/** A decoded still image: its size and its bitmap. */
public class BitmapImage extends ImageInfo {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        }
    }
}
