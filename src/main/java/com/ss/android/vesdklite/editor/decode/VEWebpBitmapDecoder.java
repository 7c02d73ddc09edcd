/*
 * Loads a still image from mPath into an in-memory frame and records its width, height and pixel
 * buffer in an Info. setPath must be called before init, and getInfo returns null until init has
 * run. destroy does nothing.
 */
package com.ss.android.vesdklite.editor.decode;

import app.feed.EngineHolder;
import app.feed.ImageUtils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;

import java.nio.ByteBuffer;

public class VEWebpBitmapDecoder {

    public static class Info {
        public int width;
        public int height;
        public ByteBuffer buffer;
    }
    public VEFrameLite mFrame;
    public VEWebpBitmapDecoder.Info mInfo;
    public String mPath;

    public void destroy() {

    }

    public VEWebpBitmapDecoder.Info getInfo() {
        return mInfo;
    }

    public void init() {
        ContentResolver resolver = EngineHolder.INSTANCE.engine.context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes through the engine context's ContentResolver, so mPath is resolved by ImageUtils
        // rather than read directly as a file.
        Bitmap data = ImageUtils.decodeBitmap(resolver, mPath, options);
        mFrame = VEFrameLite.createByteBufferFrame(data, 0L);
        // The bitmap is recycled once the frame has been built from it, so later reads go through
        // mFrame or mInfo.
        ImageUtils.recycleBitmap(data);
        mInfo = new VEWebpBitmapDecoder.Info();
        mInfo.width = mFrame.getRes().mWidth;
        mInfo.height = mFrame.getRes().mHeight;
        // The cast requires createByteBufferFrame to produce a ByteBufferFrame; Info.buffer is
        // that frame's own buffer, not a separate one.
        mInfo.buffer = ((VEFrameLite.ByteBufferFrame) (mFrame.mInternalFrame)).byteBuffer;
    }

    public void setPath(String path) {
        this.mPath = path;
    }
}
