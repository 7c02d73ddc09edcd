package com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api;

import android.view.View;

/** What an ad measurement session reads from the app: playback position, duration, views. */
public interface IMeasurementConfiguration {
    /** The playback position of the ad now playing, in ms. */
    interface CurrentPositionGetter {
        long getCurrentPosition();
    }

    /** The duration of the ad now playing, in ms. */
    interface DurationGetter {
        long getDuration();
    }

    /** Receives the measurement events of the ad now playing. */
    interface Tracker {
    }

    void setCustomGetCurrentPositon(CurrentPositionGetter getter);

    void setCustomGetDuration(DurationGetter getter);

    void setTracker(Tracker tracker);

    void setDebugMode(boolean debugMode);

    /** The comment panel view, which covers the ad when open. */
    void setCommentView(View commentView);
}
