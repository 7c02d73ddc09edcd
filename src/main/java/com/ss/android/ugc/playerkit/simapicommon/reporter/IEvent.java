package com.ss.android.ugc.playerkit.simapicommon.reporter;

import org.json.JSONObject;

/**
 * A player event to report: its name and its parameters.
 */
public interface IEvent {
    void reportEvent(String str, JSONObject jSONObject);

    // The forms other callers use for the calls above.

    default void L(String event, JSONObject params) {
        reportEvent(event, params);
    }
}
