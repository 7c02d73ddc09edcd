package app.feed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** A bitmap to draw and the part of it to draw (null for all of it); the bitmap may be null. */
public final class BitmapDrawInfo {
    public final Bitmap bitmap;
    public final Rect rect;

    public BitmapDrawInfo(Bitmap bitmap, Rect rect) {
        this.bitmap = bitmap;
        this.rect = rect;
    }
}
