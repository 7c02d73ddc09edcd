package app.feed;

import android.graphics.Bitmap;

/**
 * Receives each extracted video frame with its time stamp.
 */
public interface ExtractedFrameCallback {
    void onFrame(Bitmap bitmap, long time);
}
