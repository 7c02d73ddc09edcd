/*
 * Receives effect results tagged with a FrameEffectMode, either as a bitmap or a path.
 */
package app.feed;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmap(Bitmap bitmap, FrameEffectMode effectType) throws InterruptedException;

    void onPath(String path, FrameEffectMode effectType, int index);
}
