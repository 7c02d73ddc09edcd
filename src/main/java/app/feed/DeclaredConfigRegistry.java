package app.feed;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The config keys the app declares, by key, and the keys whose value is overridden locally. */
public final class DeclaredConfigRegistry {
    public static final Map<String, ConfigItem> configs = new ConcurrentHashMap<>();
    /** The same map under the names other callers use. */
    public static final Map<String, ConfigItem> configItems = configs;
    public static final Map<String, ConfigItem> items = configs;
    public static final Map<String, Object> overrides = new ConcurrentHashMap<>();
    /** Keys that are aliases of another key; a synced alias key never triggers a hybrid preload. */
    public static final Map<String, ConfigItem> aliasItems = new ConcurrentHashMap<>();

    static {
        // The int settings mob reads by their ConstantMap names, so the settings and A/B syncs take them.
        for (ConstantMap key : ConstantMap.values()) {
            ConfigItem item = new ConfigItem();
            item.type = SaveConfigType.ConfigType.INT;
            configs.put(key.name().toLowerCase(Locale.ROOT), item);
        }
    }

    private DeclaredConfigRegistry() {
    }
}
