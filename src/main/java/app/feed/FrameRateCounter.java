/*
 * Counts frames and sends a frame-rate figure through the owner's time source as message 4134.
 * onFrame stamps wall-clock times, then either resets once the count passes half of Long.MAX_VALUE
 * or calls checkReport. checkReport reports when more time has passed since the last report than
 * the smaller of timestamp/1000 and reportIntervalMs. owner must be set before any report fires.
 */
package app.feed;

public class FrameRateCounter {

    public long lastReportTime;
    public long startTime;
    public long frameCount;
    public long lastFrameCountReported;
    public long reportIntervalFrames = 30;
    public long reportIntervalMs = 1000;
    public long lastFrameTime;
    public long previousFrameTime;
    public EncodeSession owner;

    public FrameRateCounter() {
        this((byte) 0);
    }

    public FrameRateCounter(byte ignored) {
    }

    private void reportFps() {
        owner.timeSource.sendMessage(4134, computeFps(), "play frame fps");
    }

    public float minFps;
    public float avgFps;
    public float fps;

    public void reset() {
        startTime = 0;
        lastReportTime = 0;
        lastFrameTime = 0;
        frameCount = 0;
        previousFrameTime = 0;
        minFps = 0;
        avgFps = 0;
        lastFrameCountReported = 0;
    }

    public final void onFrame(long timestamp) {
        frameCount++;
        if (lastReportTime == 0) {//when first frame coming, we set all as now.
            startTime = lastReportTime = lastFrameTime = System.currentTimeMillis();
        } else {
            previousFrameTime = lastFrameTime;
            lastFrameTime = System.currentTimeMillis();
        }
        if (frameCount > Long.MAX_VALUE / 2) {//restart counting before the counter grows too large
            reportFps();
            reset();
        } else {
            checkReport(timestamp);
        }
    }

    public final float computeFps() {
        // For example, 60 frames over 2000 ms gives 60 / 2.0 = 30 fps.
        fps = frameCount / ((lastFrameTime - startTime) / 1000.0f);//total fps
        float minFps2 = (frameCount - lastFrameCountReported) / ((lastFrameTime - lastReportTime) / 1000.0f);//fps since the last report

        // A minFps of zero means unset; afterwards it keeps the lowest per-interval rate seen.
        if (minFps == 0 || minFps2 <= minFps) {
            minFps = minFps2;
        }
        // avgFps is taken only once, from the first computed total rate.
        if (avgFps == 0) {
            avgFps = fps;
        }
        lastFrameCountReported = frameCount;
        return fps;
    }

    public void checkReport(long timestamp) {
        // For example, a timestamp of 500000 gives min(500, 1000) = 500, so a report fires once
        // more than 500 ms have passed since the last one.
        long val = Math.min(timestamp / 1000, reportIntervalMs);
        if (lastFrameTime - lastReportTime > val) {
            reportFps();
            updateReportTime();
        }
    }

    public final void updateReportTime() {
        lastReportTime = lastFrameTime;
    }
}
