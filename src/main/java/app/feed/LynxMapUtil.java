package app.feed;

import com.lynx.react.bridge.JavaOnlyMap;

import java.util.Map;

/** Turns plain maps into the map type Lynx callbacks take. */
public final class LynxMapUtil {
    private LynxMapUtil() {
    }

    /** A copy of the entries as a Lynx map; a null map gives an empty one. */
    public static JavaOnlyMap toLynxMap(Map<String, Object> data) {
        return data == null ? new JavaOnlyMap() : new JavaOnlyMap(data);
    }
}
