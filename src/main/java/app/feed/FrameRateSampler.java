/*
 * Extends FrameRateCounter to grade each frame interval as slow, very slow or stall, and at each
 * report boundary turns those counts into per-frame ratios alongside the counter's fps figures.
 * Each report becomes a TimedSample, and once more than 20 are buffered the batch is sent through
 * DecoderReporter and the buffer emptied.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class FrameRateSampler extends FrameRateCounter {
    public long sampleIntervalUs;

    public int slowFrameCount;
    public int verySlowFrameCount;
    public int stallFrameCount;

    public float avgFrameRate;
    public float verySlowFrameRate;
    public float firstFrameRate;

    public List<TimedSample> samples = new ArrayList<>();

    public DecodeType decodeType = DecodeType.VE_DECODE_PLAY_VIDEO;

    public FrameRateSampler() {
        super();
        // Reports fall every 150 frames unless a short pts lowers the interval in checkReport.
        reportIntervalFrames = 150;
    }

    @Override
    public final void reset() {
        // Clears the three interval counters and ratios on top of the counter's own state; the
        // samples list is kept.
        super.reset();
        slowFrameCount = 0;
        verySlowFrameCount = 0;
        stallFrameCount = 0;
        avgFrameRate = 0.0f;
        verySlowFrameRate = 0.0f;
        firstFrameRate = 0.0f;
    }

    @Override
    public final void checkReport(long pts) {
        // A zero previousFrameTime means there is no earlier frame to measure from, so that frame
        // is not graded.
        if (previousFrameTime != 0) {
            long frameTime = lastFrameTime - previousFrameTime;
            // Intervals are in milliseconds: over 160 ms is a stall, over 110 ms very slow, over
            // 66 ms slow.
            if (frameTime > 160L) {
                stallFrameCount++;
            } else if (frameTime > 110L) {
                verySlowFrameCount++;
            } else if (frameTime > 66L) {
                slowFrameCount++;
            }
        }
        // The interval is pts / 1000000 * 30, capped at reportIntervalFrames: pts 2,500,000 gives
        // 2 * 30 = 60, so a report every 60 frames; below 1,000,000 it is 0 and the full 150 is
        // used.
        long mask = pts / 1000000 * 30;
        long value = mask == 0 ? reportIntervalFrames : Math.min(reportIntervalFrames, mask);
        if (frameCount % value == 0) {
            long frameCountDelta = frameCount - lastFrameCountReported;
            // Each ratio divides one counter by the frames since the last report, e.g. 6 slow
            // frames over 150 gives 0.04; the counters are cleared right after, so each report
            // covers only its own window.
            avgFrameRate = (float) slowFrameCount / frameCountDelta;
            verySlowFrameRate = (float) verySlowFrameCount / frameCountDelta;
            firstFrameRate = (float) stallFrameCount / frameCountDelta;
            slowFrameCount = 0;
            verySlowFrameCount = 0;
            stallFrameCount = 0;
            computeFps();
            updateReportTime();
            TimedSample sample = new TimedSample(this, fps, avgFps, minFps, avgFrameRate, verySlowFrameRate, firstFrameRate);
            samples.add(sample);
            // A batch is flushed at the 21st sample.
            if (samples.size() > 20) {
                DecoderReporter.reportFrameRateSamples(decodeType, samples);
                samples.clear();
            }
        }
    }

}
