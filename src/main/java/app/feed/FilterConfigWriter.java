/*
 * Serializes the current session's string filter map as {"filters":{key:value,...}} into
 * filters.json under the given directory, issuing JsonWriter calls in nesting order before a final
 * flush. Nothing is written when there is no session or the map is empty.
 */
package app.feed;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes the session's filter map to filters.json in the given directory.
 */
public final class FilterConfigWriter {

    public static void writeFilters(File tempDir) {
        SessionInfo session = SessionManager.appSessionInfo;
        if (session == null) {
            return;
        }

        ConcurrentHashMap<String, String> filters = session.lock.filters;
        if (filters.size() == 0) {
            return;
        }

        String outputPath = tempDir.getAbsolutePath() + "/filters.json";
        JsonWriter writer = new JsonWriter(outputPath);
        writer.beginObject();
        writer.writeKey("filters");
        // Set false after the first entry so that a comma goes before every later entry, giving
        // k1:v1,k2:v2 with no leading comma.
        boolean firstEntry = true;
        writer.beginObject();

        // ConcurrentHashMap iteration is weakly consistent, so entries changed during the write
        // may or may not appear.
        Iterator<Map.Entry<String, String>> it = filters.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (firstEntry) {
                firstEntry = false;
            } else {
                writer.writeComma();
            }
            writer.writeKey(entry.getKey());
            writer.writeEscapedString(entry.getValue());
        }

        writer.endObject();
        writer.endObject();
        writer.flush();
    }
}
