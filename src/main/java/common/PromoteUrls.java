package common;

import app.feed.LayeredConfigManager;

import java.util.Collections;
import java.util.Map;

/**
 * The web promote pages by entry ("video", "settings", "live"), from the
 * "promote_entrance_schema_lite" setting. Empty when the setting is missing or not a JSON object.
 */
public final class PromoteUrls {
    private PromoteUrls() {
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> getUrls() {
        try {
            Object urls = LayeredConfigManager.getObjectOr(true, "promote_entrance_schema_lite", Map.class, null);
            if (urls instanceof Map) {
                return (Map<String, Object>) urls;
            }
        } catch (Throwable ignored) {
        }
        return Collections.emptyMap();
    }
}
