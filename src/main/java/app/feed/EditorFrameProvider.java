package app.feed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Reads one frame of the editor's video as a bitmap, at once: the cover picker shows it while the
 * user drags (ExposeCallbackHandler.onCoverFrameReady). The frame is decoded through the editor's
 * extractFrames and copied into an ARGB_8888 bitmap, as FrameBitmapProvider copies each frame.
 */
public final class EditorFrameProvider {
    public final VideoEditor editor;

    public EditorFrameProvider(VideoEditor editor) {
        this.editor = editor;
    }

    /** The frame at time (ms), or null when the editor hands back no frame. */
    public Bitmap getFrameAt(int time) {
        final ObjectRef<Bitmap> frame = new ObjectRef<>();
        frame.element = null;
        editor.extractFrames(new int[]{time}, -1, -1, new BufferProcessor() {
            @Override
            public int process(ByteBuffer avData, int pts, int width, int height, boolean isStreamSegmentEnd) {
                // A zero or negative size gives no bitmap, as in FrameBitmapProvider.
                if (frame.element == null && width > 0 && height > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(avData);
                    frame.element = bitmap;
                }
                return 0;
            }
        });
        return frame.element;
    }
}
