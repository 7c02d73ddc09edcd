/*
 * Turns a painted blank-detection canvas into a detail and delivers a result to the callback. The
 * result carries two durations: the traversal time passed in, and the time toDetail itself took.
 */
package com.bytedance.android.monitorV2.lynx.impl.blank;

import app.feed.BlankCanvas;
import app.feed.BlankDetectCallback;
import app.feed.BlankDetectDetail;
import app.feed.BlankDetectResult;

public final class BlankResultTask implements Runnable {
    public final BlankCanvas canvas;
    public final BlankDetectCallback callback;
    public final long elapsedMs;

    public BlankResultTask(BlankCanvas canvas, BlankDetectCallback callback, long elapsedMs) {
        this.canvas = canvas;
        this.callback = callback;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        BlankCanvas c = this.canvas;
        BlankDetectCallback cb = this.callback;
        long ms = this.elapsedMs;
        long t0 = System.currentTimeMillis();
        BlankDetectDetail detail = c.toDetail();
        // Example: if toDetail starts at 1000 ms and ends at 1004 ms, the result carries elapsedMs
        // and 4.
        long t1 = System.currentTimeMillis() - t0;
        cb.onResult(new BlankDetectResult(ms, t1, detail));
    }
}
