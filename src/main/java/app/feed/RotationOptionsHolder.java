package app.feed;

import android.graphics.Bitmap;

/** The fixed options of one image request, copied from their builder. */
public class RotationOptionsHolder {
    public final Bitmap.Config bitmapConfig;
    public final int decodeType;
    public final boolean enabled;

    public RotationOptionsHolder(RotationOptionsBuilder<?> builder) {
        this.bitmapConfig = builder.bitmapConfig;
        this.decodeType = builder.decodeType;
        this.enabled = builder.enabled;
    }
}
