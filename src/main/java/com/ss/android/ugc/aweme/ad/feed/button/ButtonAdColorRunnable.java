/*
 * Runnable that, for a button in download mode that isn't loading, applies the ad's learn-more
 * background color and marks the color as applied.
 */
package com.ss.android.ugc.aweme.ad.feed.button;

import app.feed.AdActionButtonView;
import app.feed.AdHelper;

import android.graphics.Color;

public final class ButtonAdColorRunnable
implements Runnable {
    public final AdActionButtonView button;

    public ButtonAdColorRunnable(AdActionButtonView adActionButtonView) {
        this.button = adActionButtonView;
    }

    @Override
    public final void run() {
        AdActionButtonView adActionButtonView = this.button;
        // Loading buttons and buttons not in download mode are skipped, and colorApplied stays
        // unchanged for them.
        if (adActionButtonView.isDownloadMode() && !AdActionButtonView.isLoadingState(adActionButtonView)) {
            // Color.parseColor throws IllegalArgumentException if the ad's color string cannot be
            // parsed.
            adActionButtonView.onDimensionsMeasured(Color.parseColor(AdHelper.getLearnMoreBgColor(adActionButtonView.awemeData)), 300);
            adActionButtonView.colorApplied = true;
        }
    }
}
