package app.feed;

import java.util.Map;

/**
 * The setting-message types still inside their sync interval (the expiries stored in
 * "setting_sync_expire_config"), comma separated, so the push pull leaves them out.
 */
public final class PushIds {
    private PushIds() {
    }

    /** Empty when no type is waiting. */
    public static String get() {
        long now = System.currentTimeMillis();
        StringBuilder types = new StringBuilder();
        for (Object item : LocalPrefs.getExpireMap().entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            if (((Number) entry.getValue()).longValue() >= now) {
                if (types.length() > 0) {
                    types.append(',');
                }
                types.append(entry.getKey());
            }
        }
        return types.toString();
    }
}
