/*
 * Read-only view of a live session: its data object, its session id and its live id.
 */
package com.bytedance.ies.live_api;

import app.feed.SimKitApi;

public interface ILiveContext {
   SimKitApi getLiveData();

   String getSessionId();

   String getLiveId();
}
