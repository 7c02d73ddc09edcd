package app.feed;

import android.graphics.Bitmap;

/** A decoded animated image (GIF, animated WebP): its size and its first frame. */
public class AnimatedImageInfo extends ImageInfo {
    public final Bitmap bitmap;

    public AnimatedImageInfo(Bitmap firstFrame) {
        this.bitmap = firstFrame;
        if (firstFrame != null) {
            this.width = firstFrame.getWidth();
            this.height = firstFrame.getHeight();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
