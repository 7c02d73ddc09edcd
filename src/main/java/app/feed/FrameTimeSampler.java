/*
 * Averages per-frame times over a window of frames and buffers one average per window, sending the
 * buffer through DecoderReporter once it holds 100 values.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class FrameTimeSampler extends FrameRateCounter {
    public long frameTimeSumUs;

    public List<Float> frameRates = new ArrayList<>();

    public DecodeType decodeType = DecodeType.VE_DECODE_PLAY_VIDEO;

    public FrameTimeSampler() {
        this(90);
    }

    public FrameTimeSampler(long interval) {
        super((byte) 0);
        reportIntervalFrames = interval;
    }

    @Override
    public final void reset() {
        super.reset();
        frameTimeSumUs = 0;
    }

    public final void onFrame(boolean fromPlayVideo, long frameTime, long pts) {
        frameTimeSumUs += frameTime;
        frameCount++;
        long value = pts / 1000000 * 30;
        // Window length follows the pts rule pts / 1000000 * 30 capped at reportIntervalFrames (90
        // by default), falling back to that cap when the product is 0.
        long reportInterval = value == 0 ? reportIntervalFrames : Math.min(reportIntervalFrames, value);
        if (frameCount % reportInterval == 0) {
            // The mean frame time divided by 1000: a sum of 3,000,000 over 90 frames gives 33.33.
            // frameCount is zeroed here, so each window starts fresh.
            float frameRate = (float) frameTimeSumUs / (float) frameCount / 1000.0f;
            frameTimeSumUs = 0;
            frameCount = 0;
            frameRates.add(frameRate);
            if (frameRates.size() >= 100) {
                DecoderReporter.reportFrameTimes(decodeType, frameRates, fromPlayVideo);
                frameRates.clear();
            }
        }
    }

}
