// Stand-in for the outside ad measurement SDK's default configuration: keeps what the app hands it.
package com.bytedance.ies.ugc.aweme.rich.open_measurement_api.config;

import android.view.View;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementConfiguration;

import java.lang.ref.WeakReference;

public class DefaultMeasurementConfiguration implements IMeasurementConfiguration {
    public CurrentPositionGetter currentPositionGetter;
    public DurationGetter durationGetter;
    public Tracker tracker;
    public boolean debugMode;
    /** Held weakly, so the configuration does not keep a closed screen alive. */
    public WeakReference<View> commentView = new WeakReference<>(null);

    @Override
    public void setCustomGetCurrentPositon(CurrentPositionGetter getter) {
        currentPositionGetter = getter;
    }

    @Override
    public void setCustomGetDuration(DurationGetter getter) {
        durationGetter = getter;
    }

    @Override
    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public void setCommentView(View commentView) {
        this.commentView = new WeakReference<>(commentView);
    }
}
