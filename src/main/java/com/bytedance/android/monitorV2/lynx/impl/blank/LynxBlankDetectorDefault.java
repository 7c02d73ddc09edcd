/*
 * Checks a view for blank content by painting its visible parts into a canvas the size of the
 * view. The conversion of that canvas and the callback are then scheduled on BlankDetectExecutor.
 * A null view skips all of this and calls back at once on the caller's thread, with zero durations
 * and an empty detail.
 */
package com.bytedance.android.monitorV2.lynx.impl.blank;

import app.feed.BlankCanvas;
import app.feed.BlankDetectCallback;
import app.feed.BlankDetectDetail;
import app.feed.BlankDetectExecutor;
import app.feed.BlankDetectResult;
import app.feed.BlankDetector;
import app.feed.BlankUtils;
import app.feed.BlankVisitor;
import app.feed.ErrorReporter;
import app.feed.KotlinResultErrorReporter;
import app.feed.ResultErrorUtils;

import android.graphics.Rect;
import android.view.View;

import java.util.HashSet;

import kotlin.Unit;

public final class LynxBlankDetectorDefault implements BlankDetector {
    @Override
    public final void detect(View view, final BlankDetectCallback callback) {
        if (view == null) {
            callback.onResult(new BlankDetectResult(0L, 0L, new BlankDetectDetail()));
            return;
        }
        final BlankCanvas canvas = new BlankCanvas(view.getWidth(), view.getHeight());
        final long startTime = System.currentTimeMillis();
        final BlankUtils utils = BlankUtils.INSTANCE;
        Object outcome;
        try {
            final Rect visibleRect = BlankUtils.visibleRect(view);
            // A fresh HashSet is passed on each call, so no state carries over between detections.
            utils.traverse(view, visibleRect, new HashSet(), new BlankVisitor(visibleRect, utils, canvas));
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = KotlinResultErrorReporter.failure(th);
        }
        final Throwable error = ResultErrorUtils.exceptionOrNull(outcome);
        if (error != null) {
            // On failure the whole view area of the canvas is filled with 1, and the error is
            // reported before the result is scheduled.
            canvas.fill(0, 0, view.getWidth(), view.getHeight(), 1);
            ErrorReporter.report(error);
        }
        // The elapsed time, in wall-clock milliseconds, covers the visible-rect lookup, the
        // traversal and any failure handling.
        final long currentTimeMillis = System.currentTimeMillis() - startTime;
        BlankDetectExecutor.execute(new BlankResultTask(canvas, callback, currentTimeMillis));
    }

}
