package app.feed;

import com.lynx.react.bridge.ReadableArray;

import java.util.HashMap;
import java.util.Map;

/** The props a Lynx element was given, by name, as the props setters read them. */
public class Props {
    private final Map<String, Object> values;

    public Props(Map<String, Object> values) {
        this.values = values != null ? values : new HashMap<>();
    }

    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    public boolean getBoolean(String name, boolean fallback) {
        Object v = values.get(name);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            return Boolean.parseBoolean((String) v);
        }
        return fallback;
    }

    public int getInt(String name, int fallback) {
        Object v = values.get(name);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                return Integer.parseInt(((String) v).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }

    public String getString(String name) {
        Object v = values.get(name);
        return v != null ? v.toString() : null;
    }

    public ReadableArray getArray(String name) {
        Object v = values.get(name);
        return v instanceof ReadableArray ? (ReadableArray) v : null;
    }

    /** The prop as a Lynx value, when it was given as one. */
    public LynxValue getValue(String name) {
        Object v = values.get(name);
        return v instanceof LynxValue ? (LynxValue) v : null;
    }
}
