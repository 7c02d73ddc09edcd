/*
 * Spreads sampleCount timestamps evenly over the preview's duration, shifted by the clip start. It
 * then asks the voice-over fragment's editor to extract samples at those points between startIndex
 * and endIndex, with a WaveformSampleRequest wrapping this callable.
 */
package app.feed;

import app.lambdas.TwoObjectRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.collections.IntIterator;

public final class WaveformSampleCallable<V> implements Callable {
    public final TwoObjectRunnable source;
    public int sampleCount;
    public int startIndex;
    public int endIndex;
    public final List points;

    public WaveformSampleCallable(TwoObjectRunnable source, int sampleCount, int startIndex, int endIndex, List points) {
        super();
        this.source = source;
        this.sampleCount = sampleCount;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.points = points;
    }

    @Override
    public final Object call() {
        VideoEditor editor = ((VoiceOverFragment)source.first).getRecorderProvider().editor;
        long duration = ((VoiceOverFragment)source.first).getRecorderProvider().editPreviewInfo.getDuration();
        // Integer spacing between points: for example, duration 10000 with sampleCount 4 gives a
        // gap of 2500, and with clip start 500 the points are 500, 3000, 5500 and 8000. A
        // sampleCount of 0 throws ArithmeticException.
        int gap = (int) (duration / sampleCount);
        Iterable i = RangeUtils.range(0, sampleCount);
        final Collection dest = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(i, 10));
        for(Iterator iterator = i.iterator(); iterator.hasNext();) {
            // The iterator is cast to Kotlin's IntIterator to read unboxed ints, so
            // RangeUtils.range must return an iterable whose iterator is one.
            int val = ((IntIterator)iterator).nextInt();
            dest.add((int)((VoiceOverFragment)source.first).getRecorderProvider().editPreviewInfo.clipInfo.start + val * gap);
        }
        return editor.extractSamples(CollectionReadUtils.toList(dest), startIndex, endIndex, new WaveformSampleRequest(this, editor));
    }
}
