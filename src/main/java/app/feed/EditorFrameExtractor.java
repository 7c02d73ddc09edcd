/*
 * Starts frame extraction from a VideoEditor for the given indices. It narrows the start and end
 * bounds, then hands a FrameExtractTask to TaskExecutor.call together with the executor from
 * ThreadPools. The Function3 callback travels with the task.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class EditorFrameExtractor {
    public static final void extractFrames(VideoEditor videoEditor, int[] indices, int startFrom, int endTo, Function3<? super Integer, ? super Bitmap, ? super Boolean, Unit> callback) {
        AtomicInteger completedCount = new AtomicInteger(0);
        IntRef2 start = new IntRef2();
        start.element = startFrom;
        IntRef2 end = new IntRef2();
        end.element = endTo;

        // Only one of the two bounds is kept; the other is reset to -1
        if (endTo > startFrom && startFrom != -1) {
            // Examples: start 10 and end 20 keep start and clear end. Start 30 and end 20 clear
            // start and keep end. Start 5 and end -1 leave both as given.
            end.element = -1;
        } else if (endTo != -1) {
            start.element = -1;
        }

        FrameExtractTask<Map.Entry<Integer, Bitmap>[]> task =
                new FrameExtractTask<>(videoEditor, indices, start, end, completedCount, callback);

        TaskExecutor.call(task, ThreadPools.getExecutor(), null);
    }
}
