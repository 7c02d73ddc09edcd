// Stand-in for the outside video engine's (shrunk) task that hands a play's event log to the
// engine's log uploader. No uploader is present here (the analytics stand-ins drop events), so
// the log is dropped.
package com.ss.ttvideoengine.f;

import org.json.JSONObject;

public final class k implements Runnable {
    private final boolean reportFlag;
    private final JSONObject logData;

    public k(boolean reportFlag, JSONObject logData) {
        this.reportFlag = reportFlag;
        this.logData = logData;
    }

    @Override
    public void run() {
    }
}
