/*
 * Sends the res_load_error object from a session's payload as a res_loader_error event.
 */
package com.bytedance.android.monitorV2.s;

import app.feed.SessionEvents;

import org.json.JSONObject;

public final class ResLoadErrorTask implements Runnable {
    public final String sessionId;
    public final JSONObject payload;

    public ResLoadErrorTask(String sessionId, JSONObject payload) {
        this.sessionId = sessionId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        String id = this.sessionId;
        JSONObject json = this.payload;
        // optJSONObject yields null when the key is missing or not an object, and that null is
        // still sent; a null payload throws NullPointerException.
        JSONObject err = json.optJSONObject("res_load_error");
        SessionEvents.send(id, "res_loader_error", err);
    }
}
