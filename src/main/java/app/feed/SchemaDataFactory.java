package app.feed;

import com.lynx.react.bridge.JavaOnlyMap;

import java.util.Map;

/** Wraps a plain key-value map as the MapReader bridge methods read their parameters through. */
public final class SchemaDataFactory {
    private SchemaDataFactory() {
    }

    public static MapReader fromMap(Map<String, ?> map) {
        return new LynxMapReader(new JavaOnlyMap(map));
    }

    public static MapReader create(Map<String, ?> map) {
        return fromMap(map);
    }
}
