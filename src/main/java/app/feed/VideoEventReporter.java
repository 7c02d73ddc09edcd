/*
 * Contract for reporting video events: keyed reports tied to a VideoStreamInfo, timed, JSON and
 * error events, parameter lookups, an enabled check, a flush, and listener add and remove.
 */
package app.feed;

import common.PreloadProgress;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public interface VideoEventReporter {
    String reportEvent(String key, VideoStreamInfo videoStreamInfo);

    String reportEventWithParams(Map<String, String> paramsMap, String key,
                                 VideoStreamInfo videoStreamInfo);

    HashMap<String, String> queryEventParams(String key);

    void flushEvents();

    void reportTimedEvent(int type, long duration, long timestamp, String key);

    void reportJsonEvent(int type, String key, JSONObject content);

    void addListener(PreloadBatch listener);

    void removeListener(PreloadProgress listener);

    void reportRawJson(JSONObject content);

    String getStringParam(String key);

    void reportErrorEvent(int type, String key, JSONObject content);

    boolean isEventEnabled(String key);
}
