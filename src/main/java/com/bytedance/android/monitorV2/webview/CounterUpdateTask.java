/*
 * Parses a script result string as a decimal int and stores it in the detector's counter.
 * ScriptResultCallback posts this task to the detector's handler.
 */
package com.bytedance.android.monitorV2.webview;

import app.feed.JsHangDetector;

public final class CounterUpdateTask implements Runnable {
    public final JsHangDetector detector;
    public final String value;

    public CounterUpdateTask(JsHangDetector detector, String value) {
        this.detector = detector;
        this.value = value;
    }

    @Override
    public final void run() {
        JsHangDetector d = this.detector;
        String v = this.value;
        // A null or non-numeric value throws NumberFormatException; for example, "7" sets 7.
        d.counter.set(Integer.parseInt(v));
    }
}
