package app.feed;

import android.graphics.Bitmap;

/** Collects the settings of an image's decode options before they are fixed in ImageDecodeOptions. */
public class DecodeOptionsBuilder {
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public DecodeOptionsBuilder setConfig(Bitmap.Config config) {
        this.bitmapConfig = config;
        return this;
    }
}
