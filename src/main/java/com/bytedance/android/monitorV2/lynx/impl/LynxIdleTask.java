/*
 * Bundles a timing holder, a view reference, a blank-detection result and callback data into a
 * Runnable whose run method does nothing, so executing it changes no state. All four fields are
 * final and set once in the constructor.
 */
package com.bytedance.android.monitorV2.lynx.impl;

import app.feed.BlankDetectResult;
import app.feed.DetectCallbackData;
import app.feed.LynxTimingHolder;
import app.feed.LynxViewRef;

public final class LynxIdleTask implements Runnable {
    public final LynxViewRef viewRef;
    public final LynxTimingHolder holder;
    public final BlankDetectResult result;
    public final DetectCallbackData callbackData;

    public LynxIdleTask(LynxTimingHolder holder, LynxViewRef viewRef, BlankDetectResult result, DetectCallbackData callbackData) {
        this.holder = holder;
        this.viewRef = viewRef;
        this.result = result;
        this.callbackData = callbackData;
    }

    @Override
    public final void run() {
    }
}
