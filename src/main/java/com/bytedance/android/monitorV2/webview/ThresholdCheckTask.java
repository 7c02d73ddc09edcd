/*
 * Measures how far the attempts counter has run ahead of the detector's counter. When that gap
 * exceeds the limit, the task notifies the listener if one is set and disables the detector.
 */
package com.bytedance.android.monitorV2.webview;

import app.feed.JsHangDetector;
import app.feed.RenderCallback;

import java.util.concurrent.atomic.AtomicInteger;

public final class ThresholdCheckTask implements Runnable {
    public final AtomicInteger attempts;
    public final JsHangDetector detector;

    public ThresholdCheckTask(AtomicInteger atomicInteger, JsHangDetector jsHangDetector) {
        this.attempts = atomicInteger;
        this.detector = jsHangDetector;
    }

    @Override
    public final void run() {
        AtomicInteger at = this.attempts;
        JsHangDetector d = this.detector;
        int attempts = at.get() - d.counter.get();
        // Example: attempts 10, counter 4 and limit 5 give a gap of 6, which fires; a gap of
        // exactly 5 does not. The detector is disabled even without a listener.
        if (attempts > d.limit) {
            RenderCallback cb = d.listener;
            if (cb != null) {
                cb.onLimitReached();
            }
            d.enabled = false;
        }
    }
}
