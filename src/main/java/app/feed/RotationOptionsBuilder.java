package app.feed;

import android.graphics.Bitmap;

/** Collects an image request's bitmap format and decode settings before RotationOptionsHolder fixes them. */
public class RotationOptionsBuilder<T extends RotationOptionsBuilder<T>> {
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public int decodeType;
    public boolean enabled = true;

    @SuppressWarnings("unchecked")
    public T setBitmapConfig(Bitmap.Config config) {
        this.bitmapConfig = config;
        return (T) this;
    }
}
