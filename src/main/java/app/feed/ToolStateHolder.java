package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

/**
 * The store of the creative tool's settings as the host last handed them over, one value per
 * setting key.
 */
public final class ToolStateHolder {
    private static final Keva repo = KevaImpl.getRepo("creative_tool_settings", 0);

    private ToolStateHolder() {
    }

    public static Keva keva() {
        return repo;
    }
}
