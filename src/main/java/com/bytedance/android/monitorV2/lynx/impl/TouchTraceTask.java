/*
 * Resolves the Activity behind a view's context and hands it to the shared HybridMultiMonitor
 * instance, which wraps that Activity's touch trace callback.
 */
package com.bytedance.android.monitorV2.lynx.impl;

import app.feed.ActivityResolver;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.android.monitorV2.HybridMultiMonitor;

public final class TouchTraceTask implements Runnable {
    public final View view;

    public TouchTraceTask(View v) {
        this.view = v;
    }

    @Override
    public final void run() {
        // The context is read from the view when the task runs, not when it is built.
        Context ctx = this.view.getContext();
        Activity act = ActivityResolver.resolve(ctx);
        HybridMultiMonitor.getInstance().wrapTouchTraceCallback(act);
    }
}
