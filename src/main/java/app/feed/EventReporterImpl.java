package app.feed;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;

import org.json.JSONObject;

public final class EventReporterImpl implements IEvent {
    /**
     * Forwards the name and payload unchanged to AppEventLogger.logEventV3.
     */
    @Override
    public final void reportEvent(String str, JSONObject jSONObject) {
        AppEventLogger.logEventV3(str, jSONObject);
    }
}
