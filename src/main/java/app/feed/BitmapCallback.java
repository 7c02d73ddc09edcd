/*
 * Receives each decoded frame as a Bitmap together with its timestamp.
 */
package app.feed;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onFrame(Bitmap bmp, long time);
}
