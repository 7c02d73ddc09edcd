/*
 * Plain holder for a frame's size, file path, bitmap and index.
 */
package app.feed;

import android.graphics.Bitmap;

public final class FrameInfo {
    public int width;
    public int height;
    public String path;
    public Bitmap bitmap;
    public int index;
}
