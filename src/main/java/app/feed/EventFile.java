package app.feed;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One cache file of play-session events: a first line holding the format version, then a JSON
 * object of event maps by key. A file that is missing, larger than maxSize, of another version
 * or unreadable holds nothing (null).
 */
public class EventFile {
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
}
