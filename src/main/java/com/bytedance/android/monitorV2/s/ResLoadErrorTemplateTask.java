/*
 * Sends the res_load_error object from a session's payload under the res_loader_error_template
 * event name.
 */
package com.bytedance.android.monitorV2.s;

import app.feed.SessionEvents;

import org.json.JSONObject;

public final class ResLoadErrorTemplateTask implements Runnable {
    public final String sessionId;
    public final JSONObject payload;

    public ResLoadErrorTemplateTask(String sessionId, JSONObject payload) {
        this.sessionId = sessionId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        String id = this.sessionId;
        JSONObject json = this.payload;
        // A missing or non-object res_load_error gives null, which is still sent; the payload
        // itself must be non-null.
        JSONObject err = json.optJSONObject("res_load_error");
        SessionEvents.send(id, "res_loader_error_template", err);
    }
}
