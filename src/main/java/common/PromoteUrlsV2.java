package common;

import app.feed.LayeredConfigManager;

import java.util.Collections;
import java.util.Map;

/**
 * The native promote pages by entry ("video", "settings", "capcut_toggle", "live"), from the
 * "promote_entrance_schema_pia_lite" setting. Empty when the setting is missing or not a JSON
 * object.
 */
public final class PromoteUrlsV2 {
    private PromoteUrlsV2() {
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> getUrls() {
        try {
            Object urls = LayeredConfigManager.getObjectOr(true, "promote_entrance_schema_pia_lite", Map.class, null);
            if (urls instanceof Map) {
                return (Map<String, Object>) urls;
            }
        } catch (Throwable ignored) {
        }
        return Collections.emptyMap();
    }
}
