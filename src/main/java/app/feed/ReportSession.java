/*
 * Receives reported events by key and type, exposing its stored events, status flags and a clear.
 */
package app.feed;

import java.util.HashMap;

public interface ReportSession {

    void report(String key, String type, String event);

    HashMap<String, HashMap<String, String>> getEvents();

    boolean hasStatus(int status);

    void clear();
}
