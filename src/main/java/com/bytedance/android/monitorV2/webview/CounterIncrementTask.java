/*
 * Adds one to the shared attempts counter and then passes the detector and that counter to
 * JsHangDetector.checkLoop, so the check sees the value after the increment.
 */
package com.bytedance.android.monitorV2.webview;

import app.feed.JsHangDetector;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterIncrementTask implements Runnable {
    public final AtomicInteger attempts;
    public final JsHangDetector detector;

    public CounterIncrementTask(AtomicInteger attempts, JsHangDetector detector) {
        this.attempts = attempts;
        this.detector = detector;
    }

    @Override
    public final void run() {
        AtomicInteger at = this.attempts;
        JsHangDetector d = this.detector;
        at.set(at.incrementAndGet());
        JsHangDetector.checkLoop(d, at);
    }
}
