/*
 * Callable that runs VideoEditor.extractFrames with the stored indices and bounds, passing a
 * FrameBitmapProvider built from this task.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

    public final class FrameExtractTask<V> implements Callable {
        public final VideoEditor extractor;
        public int[] indices;
        public IntRef2 startRef;
        public IntRef2 endRef;
        public final AtomicInteger counter;
        public final Function3 callback;

        public FrameExtractTask(VideoEditor extractor, int[] indices, IntRef2 startRef, IntRef2 endRef, AtomicInteger counter, Function3 callback) {
            this.extractor = extractor;
            this.indices = indices;
            this.startRef = startRef;
            this.endRef = endRef;
            this.counter = counter;
            this.callback = callback;
        }

        public final Object call() {
            // The bounds are read from the IntRef2 holders when call runs, not when the task is
            // built, so changes to their element fields made before then take effect.
            return this.extractor.extractFrames(this.indices, this.startRef.element, this.endRef.element, new FrameBitmapProvider(this));
        }
    }
