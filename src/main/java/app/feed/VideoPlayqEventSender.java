/*
 * Sends each object of a JSON array as a separate event. onEvent logs to the player logger under
 * "video_playq". sendEvents reports to the app event reporter under a name the caller gives.
 */
package app.feed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class VideoPlayqEventSender implements EventBatchSink {
    @Override
    public final void onEvent(JSONArray jSONArray) {
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    // The context and config holder are ensured before each element's log call. An
                    // element that is not an object is printed and skipped without stopping the
                    // rest.
                    PlayerKitAppContext.ensureContext();
                    PlayerConfigHolder.INSTANCE.init();
                    PlayerConfigHolder.INSTANCE.getLogger().log(PlayerKitAppContext.context, "video_playq", jSONArray.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void sendEvents(JSONArray jSONArray, String str) {
        // Nothing is sent for a null array or an empty name, or when event upload is off in
        // PlayerItemConfig.
        if (jSONArray != null && !TextUtils.isEmpty(str) && PlayerItemConfig.instance.isEventUploadEnabled()) {
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    PlayerKitAppContext.eventReporter().reportEvent(str, jSONArray.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
