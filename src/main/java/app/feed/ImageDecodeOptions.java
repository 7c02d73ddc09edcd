package app.feed;

import android.graphics.Bitmap;

/** How an image request's bitmap is decoded: the pixel format chosen on its builder. */
public class ImageDecodeOptions {
    public final Bitmap.Config bitmapConfig;

    public ImageDecodeOptions(DecodeOptionsBuilder builder) {
        this.bitmapConfig = builder.bitmapConfig;
    }
}
