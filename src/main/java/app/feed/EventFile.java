package app.feed;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One cache file of play-session events: a first line holding the format version, then a JSON
 * object of event maps by key. A file that is missing, larger than maxSize, of another version
 * or unreadable holds nothing (null).
 *
 * As a ReportSession (ReportStore.sessions) the file keeps the events reported to it and writes
 * them out after each report; it is in use while it holds events and free again once cleared.
 */
public class EventFile implements ReportSession {
    public final String path;
    public final int maxSize;
    public final String version;

    public EventFile(String path, int maxSize, String version) {
        this.path = path;
        this.maxSize = maxSize;
        this.version = version;
    }

    public HashMap<String, HashMap<String, String>> load() {
        File file = new File(path);
        if (!file.isFile() || file.length() > maxSize) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int lineEnd = text.indexOf('\n');
            if (lineEnd < 0 || !text.substring(0, lineEnd).trim().equals(version)) {
                return null;
            }
            JSONObject all = new JSONObject(text.substring(lineEnd + 1));
            HashMap<String, HashMap<String, String>> result = new HashMap<>();
            for (Iterator<String> keys = all.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject entry = all.optJSONObject(key);
                if (entry == null) {
                    continue;
                }
                HashMap<String, String> values = new HashMap<>();
                for (Iterator<String> names = entry.keys(); names.hasNext(); ) {
                    String name = names.next();
                    values.put(name, entry.optString(name));
                }
                result.put(key, values);
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public HashMap<String, HashMap<String, String>> read() {
        return load();
    }

    /** The session's events by key and type; read from the file on first use. */
    private HashMap<String, HashMap<String, String>> events;

    @Override
    public synchronized HashMap<String, HashMap<String, String>> getEvents() {
        if (events == null) {
            events = load();
            if (events == null) {
                events = new HashMap<>();
            }
        }
        return events;
    }

    /** Keeps the event under its key and type, replacing one of the same type, then writes the file. */
    @Override
    public synchronized void report(String key, String type, String event) {
        HashMap<String, HashMap<String, String>> all = getEvents();
        HashMap<String, String> byType = all.get(key);
        if (byType == null) {
            byType = new HashMap<>();
            all.put(key, byType);
        }
        byType.put(type, event);
        write(all);
    }

    /**
     * Valid while the file is no larger than maxSize, since a larger one reads back as nothing; in
     * use while it holds events.
     */
    @Override
    public synchronized boolean hasStatus(int status) {
        if (status == SessionStatus.VALID_STATUS) {
            return new File(path).length() <= maxSize;
        }
        if (status == SessionStatus.USING_STATUS) {
            return !getEvents().isEmpty();
        }
        return false;
    }

    /** Forgets the events and deletes the file. */
    @Override
    public synchronized void clear() {
        events = new HashMap<>();
        new File(path).delete();
    }

    private void write(HashMap<String, HashMap<String, String>> all) {
        JSONObject content = new JSONObject();
        File target = new File(path);
        try (OutputStream out = new FileOutputStream(target)) {
            for (Map.Entry<String, HashMap<String, String>> entry : all.entrySet()) {
                content.put(entry.getKey(), new JSONObject(entry.getValue()));
            }
            out.write((version + "\n" + content).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            target.delete();
        }
    }
}
