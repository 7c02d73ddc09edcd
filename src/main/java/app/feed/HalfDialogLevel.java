package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * How far a half-screen panel is closed: only hidden (kept for reuse), or destroyed. A page asks
 * for it by its name ("hide", "destroy").
 */
public enum HalfDialogLevel {
    HIDE("hide"),
    DESTROY("destroy");

    /** Each level by its name. */
    public static final Map<String, HalfDialogLevel> map = new HashMap<>();

    static {
        for (HalfDialogLevel level : values()) {
            map.put(level.key, level);
        }
    }

    public final String key;

    HalfDialogLevel(String key) {
        this.key = key;
    }
}
