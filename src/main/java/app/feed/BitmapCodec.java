/*
 * Converts video frames to and from streams as Android bitmaps. readFrame decodes a stream and
 * wraps the bitmap with its own width and height, and writeFrame writes the wrapped bitmap out as
 * PNG.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.OutputStream;

public final class BitmapCodec implements FrameSerializer<Bitmap> {

    @Override
    public final VideoFrameData<Bitmap> readFrame(final InputStream in) {
        // BitmapFactory.decodeStream returns null for data it cannot decode, which reads back as
        // no frame.
        final Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        return new VideoFrameData<>(width, height, bitmap);
    }

    @Override
    public final void writeFrame(OutputStream out, VideoFrameData<Bitmap> data) {
        final Bitmap bitmap = data.data;
        // PNG is lossless, so the quality value of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

}
