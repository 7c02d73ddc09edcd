/*
 * Receives a JSON object; SceneFrameMonitor and NativeFrameSession each hold one as jsonCallback.
 */
package app.feed;

import org.json.JSONObject;

public interface FrameJsonReportCallback {
   void onJson(JSONObject json);
}
