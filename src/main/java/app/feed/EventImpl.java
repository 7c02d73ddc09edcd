package app.feed;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;

import org.json.JSONObject;

/**
 * The player kit's default event reporter: events go to the app log as V3 events.
 */
public class EventImpl implements IEvent {
    @Override
    public void reportEvent(String event, JSONObject params) {
        AppLogEventTracker.logEventV3(event, params == null ? new JSONObject() : params);
    }
}
