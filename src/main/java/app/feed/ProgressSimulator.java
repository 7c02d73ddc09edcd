/*
 * Drives a progress dialog from a timer. Message 3 is re-posted every 200 ms, and each tick turns
 * the real percent into a displayed lastPercent. The display follows real progress for the first 3
 * s, then climbs toward 50, 80 and 99 over the windows 3–5 s, 5–10 s and 10–13 s, and shows at
 * least 99 after 13 s. onUpdate stores the real percent and forces an immediate tick.
 */
package app.feed;

import android.os.Message;

public final class ProgressSimulator extends ProgressHandler {

    public int maxPhaseOne;
    public int maxPhaseTwo;
    public int maxPhaseThree;
    public double elapsedSeconds;

    /**
     * Linearly interpolates from lastP at startS to maxP at endS, capped at maxP, and applies only
     * while the real percent is below maxP. For example, maxP 50, lastP 30, window 3–5 s and
     * elapsed 4 s give 30 + 1000*20/2000 = 40.
     */
    private final int interpolateProgress(int maxP, int lastP, double startS, double endS) {
        double startMs = startS * 1000.0;
        double endMs = endS * 1000.0;
        final int p;
        if (percent < maxP) {
            final double temp = lastP + (elapsedSeconds * 1000 - startMs) * (maxP - lastP) / (endMs - startMs);
            int i = (int) temp;
            p = maxP > i ? i : maxP;
        } else {
            p = percent;
        }
        return p;
    }

    @Override
    public final void markStart() {
        super.markStart();
        // Starts the tick loop; onMessage keeps the loop alive by re-posting at its end.
        handler.sendEmptyMessageDelayed(3, 200);
    }

    @Override
    public final void onUpdate(long current, long total) {
        // The pending tick is dropped before one is sent immediately, so only one tick waits in
        // the queue.
        this.handler.removeMessages(3);
        percent = calcPercent(current, total);
        this.handler.sendEmptyMessage(3);
    }

    @Override
    public final void onMessage(Message msg) {
        int i = msg.what;
        if (i != 3) {
            return;
        }
        // Returning here skips the re-post, so the loop stops once the real percent is 100 and the
        // display has reached it.
        if (percent <= lastPercent && percent == 100) {
            return;
        }
        this.handler.removeMessages(3);
        elapsedSeconds = (System.currentTimeMillis() - startTime) * 1.0 / 1000;
        if (elapsedSeconds < 3.0) {
            lastPercent = percent;
        } else {
            if (elapsedSeconds < 5.0) {
                int i2 = 50;
                int i3 = maxPhaseOne;
                // The first tick in a window seeds the interpolation start with the larger of the
                // real and displayed percent. A seeded 0 leaves the field at 0, so the next tick
                // seeds again.
                if (i3 == 0) {
                    int i4 = percent;
                    int i5 = lastPercent;
                    if (i4 < i5) {
                        i4 = i5;
                    }
                    maxPhaseOne = i4;
                    lastPercent = percent;
                } else {
                    lastPercent = interpolateProgress(i2, i3, 3.0, 5.0);
                }
            } else {
                if (elapsedSeconds < 10.0) {
                    int i6 = 80;
                    int i7 = maxPhaseTwo;
                    if (i7 == 0) {
                        int i8 = percent;
                        int i9 = lastPercent;
                        if (i8 < i9) {
                            i8 = i9;
                        }
                        maxPhaseTwo = i8;
                        int i10 = percent;
                        // On entering the second window, the display jumps to at least 50, where
                        // the first window ends.
                        if (i10 < 50) {
                            i10 = 50;
                        }
                        lastPercent = i10;
                    } else {
                        lastPercent = interpolateProgress(i6, i7, 5.0, 10.0);
                    }
                } else {
                    if (elapsedSeconds < 13.0) {
                        int i11 = 99;
                        int i12 = maxPhaseThree;
                        if (i12 == 0) {
                            int i13 = percent;
                            int i14 = lastPercent;
                            if (i13 < i14) {
                                i13 = i14;
                            }
                            maxPhaseThree = i13;
                            int i15 = percent;
                            if (i15 < 80) {
                                i15 = 80;
                            }
                            lastPercent = i15;
                        } else {
                            lastPercent = interpolateProgress(i11, i12, 10.0, 13.0);
                        }
                    } else {
                        // After 13 s the display shows at least 99, or the real percent if that is
                        // higher.
                        int i16 = percent;
                        if (i16 < 99) {
                            i16 = 99;
                        }
                        lastPercent = i16;
                    }
                }
            }
        }

        // The dialog is touched only while its activity is alive and not finishing, and the shown
        // value is clamped to at most 100.
        if ((lastPercent < 100 || percent == 100) && dialog != null &&
                dialog.getActivity() != null &&
                !dialog.getActivity().isFinishing()) {
            int i18 = lastPercent;
            int i19 = 100;
            dialog.setProgress(i19 <= i18 ? i19 : i18);
        }
        // Publishes the displayed value through a shared static field.
        DownloadProgressState.downloadProgress = lastPercent;
        WarmupScheduler.warmUp();
        this.handler.sendEmptyMessageDelayed(3, 200);
    }

    @Override
    public final void reset() {
        super.reset();
        maxPhaseOne = maxPhaseTwo = maxPhaseThree = 0;
        elapsedSeconds = 0;
    }

    @Override
    public final void resetState() {
        super.resetState();
        maxPhaseOne = maxPhaseTwo = maxPhaseThree = 0;
        elapsedSeconds = 0;
        // Unlike reset, this also zeroes the shared static progress value.
        DownloadProgressState.downloadProgress = 0;
    }
}
