/*
 * Spreads frame timestamps evenly over a clip. It then asks the frame decoder to decode them at
 * the target size and wraps the listener in a callback to receive each result.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import android.graphics.Bitmap;

import kotlin.Unit;

public final class ThumbnailExtractor {

    public static final void extractThumbnails(
        int videeDuration,
        int startOffset,
        float intervalMs,
        int targetSize,
        FrameDecoder frameDecoder,
        Function3<? super Integer, ? super Bitmap, ? super Boolean, Unit> listener
    ) {
        // For example, a duration of 1000 with an interval of 300 gives ceil(3.33), which is four
        // slots.
        int count = countThumbnails(videeDuration, intervalMs);
        int[] timestamps = new int[count];

        for (int i = 0; i < count; i++) {
            int raw = (int) (i * intervalMs) + startOffset;
            int clamped = Math.min(frameDecoder.getFrameCount(), raw);
            // The last slot is forced to the clip end, startOffset plus the duration, and skips
            // the frame-count cap. With offset 0 the example gives 0, 300, 600, then 1000.
            if (i == count - 1) {
                timestamps[i] = startOffset + videeDuration;
            } else {
                timestamps[i] = clamped;
            }
        }

        frameDecoder.decodeFrames(timestamps, targetSize, -1, new ThumbnailCallback(listener));
    }

    public static final int countThumbnails(int videeDuration, float intervalMs) {
        return (int) Math.ceil(videeDuration / intervalMs);
    }
}
