// Stand-in for the outside video engine's (shrunk) task that merges a play's event log into its
// play session's log and hands it to the engine's log uploader. No uploader is present here (the
// analytics stand-ins drop events), so the log is dropped.
package com.ss.ttvideoengine.f;

import org.json.JSONObject;

public final class l implements Runnable {
    private final String sessionId;
    private final JSONObject logData;
    private final String troubleSourceId;
    private final boolean mergeOnePlayOption;

    public l(String sessionId, JSONObject logData, String troubleSourceId, boolean mergeOnePlayOption) {
        this.sessionId = sessionId;
        this.logData = logData;
        this.troubleSourceId = troubleSourceId;
        this.mergeOnePlayOption = mergeOnePlayOption;
    }

    @Override
    public void run() {
    }
}
