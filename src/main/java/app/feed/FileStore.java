package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The play-session event tracker kept in a ring of cache files: events are held in memory by key
 * (one value per event type) and flush writes them out, newest keys first, filling the files in
 * turn; keys that no longer fit are dropped, oldest first. index maps the first key of each file
 * to that file's position.
 */
public final class FileStore implements VideoEventTracker {
    public final HashMap<String, HashMap<String, String>> entries = new HashMap<>();
    public final Set<String> keys = new LinkedHashSet<>();
    public final List<EventFile> files = new ArrayList<>();
    public final Map<String, Integer> index = new HashMap<>();

    public static void setIndex(FileStore store, String key, int fileIndex) {
        store.index.put(key, fileIndex);
    }

    @Override
    public synchronized void track(VideoEventType type, String key, String event) {
        HashMap<String, String> events = entries.get(key);
        if (events == null) {
            events = new HashMap<>();
            entries.put(key, events);
        }
        events.put(type.name(), event);
        keys.add(key);
    }

    @Override
    public synchronized int count() {
        return keys.size();
    }

    @Override
    public synchronized void flush() {
        if (files.isEmpty()) {
            return;
        }
        List<String> newestFirst = new ArrayList<>(keys);
        Collections.reverse(newestFirst);
        List<JSONObject> contents = new ArrayList<>();
        List<String> firstKeys = new ArrayList<>();
        int fileIndex = 0;
        JSONObject current = new JSONObject();
        int used = 0;
        List<String> dropped = new ArrayList<>();
        for (String key : newestFirst) {
            if (fileIndex >= files.size()) {
                dropped.add(key);
                continue;
            }
            String entry = new JSONObject(entries.get(key)).toString();
            int size = key.length() + entry.length() + 8;
            EventFile file = files.get(fileIndex);
            if (used > 0 && used + size > file.maxSize - file.version.length() - 1) {
                contents.add(current);
                fileIndex++;
                current = new JSONObject();
                used = 0;
                if (fileIndex >= files.size()) {
                    dropped.add(key);
                    continue;
                }
            }
            try {
                current.put(key, new JSONObject(entries.get(key)));
            } catch (JSONException e) {
                continue;
            }
            if (used == 0) {
                firstKeys.add(key);
            }
            used += size;
        }
        if (fileIndex < files.size()) {
            contents.add(current);
        }
        for (String key : dropped) {
            keys.remove(key);
            entries.remove(key);
        }
        index.clear();
        for (int i = 0; i < files.size(); i++) {
            JSONObject content = i < contents.size() ? contents.get(i) : new JSONObject();
            if (i < firstKeys.size()) {
                setIndex(this, firstKeys.get(i), i);
            }
            write(files.get(i), content);
        }
    }

    private static void write(EventFile file, JSONObject content) {
        File target = new File(file.path);
        try (OutputStream out = new FileOutputStream(target)) {
            out.write((file.version + "\n" + content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            target.delete();
        }
    }

    @Override
    public synchronized HashMap<String, HashMap<String, String>> getAllEvents() {
        HashMap<String, HashMap<String, String>> copy = new HashMap<>();
        for (Map.Entry<String, HashMap<String, String>> e : entries.entrySet()) {
            copy.put(e.getKey(), new HashMap<>(e.getValue()));
        }
        return copy;
    }

    @Override
    public synchronized HashMap<String, String> getEventsFor(String key) {
        HashMap<String, String> events = entries.get(key);
        return events == null ? null : new HashMap<>(events);
    }

    /** Whether the key has an event of the type; null for an unknown key. */
    @Override
    public synchronized Boolean getFlag(String key, VideoEventType type) {
        HashMap<String, String> events = entries.get(key);
        return events == null ? null : events.containsKey(type.name());
    }

    /** Forgets every event and empties the files. */
    @Override
    public synchronized void reset() {
        entries.clear();
        keys.clear();
        index.clear();
        for (EventFile file : files) {
            new File(file.path).delete();
        }
    }
}
