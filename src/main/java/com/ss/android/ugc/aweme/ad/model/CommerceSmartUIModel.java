/*
 * Serializable holder for two JSON-mapped values, play-time parameters and a UI strategy config,
 * with plain getters and setters.
 */
package com.ss.android.ugc.aweme.ad.model;

import app.feed.AdPlanConfig;
import app.feed.AdTaskParams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommerceSmartUIModel implements Serializable {
    /**
     * Gson matches these JSON keys rather than the field names, so renaming a field keeps the
     * mapping intact.
     */
    @SerializedName("playtime_ml")
    public AdTaskParams playTime;
    @SerializedName("commerce_ml_ui_strategy")
    public AdPlanConfig uiStrategy;

    public final AdTaskParams getPlayTime() {
        return this.playTime;
    }

    public final AdPlanConfig getUiStrategy() {
        return this.uiStrategy;
    }

    public final void setPlayTime(AdTaskParams adTaskParams) {
        this.playTime = adTaskParams;
    }

    public final void setUiStrategy(AdPlanConfig adPlanConfig) {
        this.uiStrategy = adPlanConfig;
    }
}
