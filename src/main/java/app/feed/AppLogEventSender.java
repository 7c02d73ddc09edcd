package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * Adapter that delegates event sending to the AppLog analytics library.
 */
public final class AppLogEventSender implements AppLogV3EventSink {

    @Override
    public final void sendEventV3(String eventName, JSONObject eventData) {
        // Forwards name and data unchanged, with no checks here.
        AppLogNewUtils.onEventV3(eventName, eventData);
    }

}
