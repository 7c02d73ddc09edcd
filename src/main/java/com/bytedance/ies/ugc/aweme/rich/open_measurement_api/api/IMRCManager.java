package com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.config.MRCImpressionExpConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Measures ad viewability to the MRC standard. */
public interface IMRCManager {
    /** The ad view of the named scene (e.g. "recommendFeed") is gone. */
    void onDestroyAdView(String scene);

    /** The settings of the viewable-impression check, applied to the next ad shown. */
    void setMRCImpressionExpConfig(MRCImpressionExpConfig config);

    /**
     * The ad is on screen in adView: the check starts; onMrcShow runs once the impression counts
     * as viewable to the MRC standard, onShow once the ad's show is measured.
     */
    void onAdShow(Aweme aweme, Context context, String scene, View adView, String sourceId,
                  Runnable onMrcShow, Runnable onShow);
}
