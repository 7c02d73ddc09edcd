package com.bytedance.ies.live_api;

import app.feed.SimKitService;

/**
 * Gives live components their data service and the current session and live ids.
 */
public interface ILiveContext {
   SimKitService getLiveData();

   String getSessionId();

   String getLiveId();
}
