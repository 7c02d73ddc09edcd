package com.bytedance.android.monitorV2.webview;

import app.feed.JsHangDetector;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback<String> {
    public final JsHangDetector detector;

    public ScriptResultCallback(JsHangDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void onReceiveValue(String result) {
        JsHangDetector d = this.detector;
        // The counter update is posted to the detector's handler
        // rather than applied here.
        d.handler.post(new CounterUpdateTask(d, result));
    }
}
