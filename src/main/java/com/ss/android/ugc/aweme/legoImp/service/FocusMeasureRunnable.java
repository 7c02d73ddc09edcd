/*
 * On the shared ServiceHolder, stops the cold-boot measure-duration timing and starts the
 * measure-to-focus timing, passing false to both calls.
 */
package com.ss.android.ugc.aweme.legoImp.service;

import app.feed.ServiceHolder;

public final class FocusMeasureRunnable implements Runnable {
    public static final FocusMeasureRunnable INSTANCE = new FocusMeasureRunnable();

    @Override
    public final void run() {
        ServiceHolder.INSTANCE.stop("cold_boot_main_measure_duration", false);
        ServiceHolder.INSTANCE.start("cold_boot_main_measure_to_focus", false);
    }
}
