/*
 * Wraps one Bitmap in a final field so it can be passed around as a single object.
 */
package app.feed;

import android.graphics.Bitmap;

public final class BitmapHolder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
