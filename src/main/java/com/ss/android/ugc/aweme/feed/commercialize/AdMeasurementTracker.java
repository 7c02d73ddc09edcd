package com.ss.android.ugc.aweme.feed.commercialize;

import app.feed.AdMeasurementHolder;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementConfiguration;

/**
 * The measurement tracker of one feed ad presenter: the holder carries the presenter and the
 * "draw_ad" event tracker.
 */
public final class AdMeasurementTracker implements IMeasurementConfiguration.Tracker {
    public final AdMeasurementHolder holder;

    public AdMeasurementTracker(AdMeasurementHolder holder) {
        this.holder = holder;
    }
}
