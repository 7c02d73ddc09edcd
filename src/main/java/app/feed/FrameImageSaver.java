package app.feed;

import android.graphics.Bitmap;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;

import java.nio.ByteBuffer;

public final class FrameImageSaver {
    public VECompileSetting compileSetting;

    public final int saveFrame(VEFrameLite frame, int index, String path, int quality) {
        int width = frame.width, height = frame.height;
        ByteBuffer buffer = BufferConverter.readPixels(frame.mTexture, width, height);
        Bitmap targetImageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        targetImageBitmap.copyPixelsFromBuffer(buffer);
        // With a callback set, the bitmap goes to it unrecycled, nothing is written to path, and
        // quality is ignored.
        if (compileSetting.saveImageCallback != null) {
            compileSetting.saveImageCallback.onImageSaved(targetImageBitmap, index);
            return 0;
        } else {
            int ret = ImageUtils.saveBitmap(targetImageBitmap, BitmapUtils.toCompressFormat(
                    compileSetting.imageFormat), quality, path);
            // Recycled only after the file write has returned.
            targetImageBitmap.recycle();
            return ret;
        }
    }

}
