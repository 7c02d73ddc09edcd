/*
 * Passes each frame JSON report from a frame monitor to the owning PageSession's page tracker, if
 * the session has one.
 */
package app.feed;

import org.json.JSONObject;

public final class JsonListener implements FrameJsonReportCallback {
    public PageSession session;

    public JsonListener(PageSession pageSession) {
        this.session = pageSession;
    }

    @Override
    public final void onJson(JSONObject jSONObject) {
        if (this.session.tracker != null) {
            this.session.tracker.onJson(jSONObject);
        }
    }
}
