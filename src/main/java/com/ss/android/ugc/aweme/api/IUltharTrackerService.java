package com.ss.android.ugc.aweme.api;

import app.feed.TrackerConfig;
import app.feed.TrackerSession;

/**
 * Creates trackers keyed by channel name. isTrackerEnabled reports whether tracking is on.
 */
public interface IUltharTrackerService {

    TrackerSession createTracker(String channelName);

    IUltharLynxTracker createLynxTracker(TrackerConfig trackerConfig, String channelName);
    IUltharLynxTracker createSceneLynxTracker(TrackerConfig trackerConfig, String channelName);

    boolean isTrackerEnabled();
}
