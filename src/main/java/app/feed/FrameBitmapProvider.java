/*
 * Per decoded frame, logs the shared counter and pts, takes the next sequence number from
 * frameSource's counter, and posts a FeedFetchCallable carrying that number, an optional ARGB_8888
 * bitmap and the segment-end flag to TaskExecutor.executor.
 */
package app.feed;

import callables.FeedFetchCallable;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Copies each decoded frame into a bitmap and hands it to a background task.
 */
public final class FrameBitmapProvider implements BufferProcessor {
    public final FrameExtractTask frameSource;

    public FrameBitmapProvider(FrameExtractTask frameSource) {
        this.frameSource = frameSource;
    }

    @Override
    public final int process(ByteBuffer avData, int pts, int width, int height, boolean isStreamSegmentEnd) {
        String logMsg = "VEEditorLite.getFrameBitmaps, count : " + frameSource.counter.get() + " , pts : " + pts;
        CreativeToolLog.info(logMsg);
        // getAndAdd returns the value before the increment, so the first frame receives the
        // counter's starting value.
        int counter = frameSource.counter.getAndAdd(1);
        ObjectRef<Bitmap> bitmapRef = new ObjectRef<>();
        bitmapRef.element = null;
        // With a zero or negative size the bitmap stays null, but the task is still posted for
        // this frame.
        if (width > 0 && height > 0) {
            bitmapRef.element = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Bitmap targetBitmap = bitmapRef.element;
            // avData must hold at least width * height * 4 bytes from its position, or
            // copyPixelsFromBuffer throws.
            targetBitmap.copyPixelsFromBuffer(avData);
        }
        TaskExecutor.execute(new FeedFetchCallable(this, counter, bitmapRef, isStreamSegmentEnd, 0), TaskExecutor.executor,
                null);
        // Always returns 0, whatever the frame.
        return 0;
    }
}
