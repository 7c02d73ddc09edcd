/*
 * Stores video events per key and type, with a count, per-key flags, flushing and reset; the
 * FileStore built by TrackingStore is its instance.
 */
package app.feed;

import java.util.HashMap;

public interface VideoEventTracker {
    void track(VideoEventType type, String key, String event);

    int count();

    void flush();

    HashMap<String, HashMap<String, String>> getAllEvents();

    HashMap<String, String> getEventsFor(String key);

    Boolean getFlag(String key, VideoEventType type);

    void reset();
}
