package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The states a container's bridge went through (for example "registerDownGradeStrategy" or
 * "release"), each kept under its key with the last value recorded for it.
 */
public final class BridgeStateRecorder {
    public final Map<String, String> states = new LinkedHashMap<>();

    public void record(String key, String value) {
        states.put(key, value);
    }
}
