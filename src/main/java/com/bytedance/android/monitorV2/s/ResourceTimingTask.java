/*
 * Passes a resource timing payload to ResourceReporter together with the resource child node,
 * resolved under the metric node found for the session id.
 */
package com.bytedance.android.monitorV2.s;

import app.feed.MetricNode;
import app.feed.ResourceReporter;
import app.feed.SessionEvents;

import org.json.JSONObject;

public final class ResourceTimingTask implements Runnable {
    public final String sessionId;
    public final JSONObject payload;

    public ResourceTimingTask(String sessionId, JSONObject payload) {
        this.sessionId = sessionId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        String id = this.sessionId;
        JSONObject json = this.payload;
        // The node is looked up by session id when the task runs, and the whole payload is passed,
        // not a sub-object.
        MetricNode session = SessionEvents.nodeFor(id);
        MetricNode resource = session.resolvePath("resource", true);
        ResourceReporter.report(resource, json);
    }
}
