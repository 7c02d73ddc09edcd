/*
 * A Choreographer frame callback that stops the cold-boot resume-to-measure timing and starts the
 * measure-duration timing. That is the same key FocusMeasureRunnable stops.
 */
package com.ss.android.ugc.aweme.legoImp.service;

import app.feed.ServiceHolder;

import android.view.Choreographer;

public final class ResumeMeasureCallback implements Choreographer.FrameCallback {
    public static final ResumeMeasureCallback INSTANCE = new ResumeMeasureCallback();

    @Override
    public final void doFrame(long frameTimeNanos) {
        ServiceHolder.INSTANCE.stop("cold_boot_main_resume_to_measure", false);
        ServiceHolder.INSTANCE.start("cold_boot_main_measure_duration", false);
    }
}
