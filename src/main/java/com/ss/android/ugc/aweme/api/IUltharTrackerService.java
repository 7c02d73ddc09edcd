/*
 * Creates trackers for a named channel: a profile tracker, or a plain or scene Lynx tracker for a
 * given engine type. It also reports whether tracking is enabled.
 */
package com.ss.android.ugc.aweme.api;

import app.feed.EngineType;
import app.feed.ProfileTracker;

public interface IUltharTrackerService {

    ProfileTracker createTracker(String channelName);

    IUltharLynxTracker createLynxTracker(EngineType engineType, String channelName);
    IUltharLynxTracker createSceneLynxTracker(EngineType engineType, String channelName);

    boolean isTrackerEnabled();
}
