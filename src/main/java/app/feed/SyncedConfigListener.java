package app.feed;

import java.util.Map;

/**
 * Receives synced config values: the grouped configs (group key to key to value) and the flat
 * set of new values; either may be null.
 */
public interface SyncedConfigListener {
    void mergeConfigs(Map<String, Map<String, SyncedConfigValue>> config, Map<String, SyncedConfigValue> newConfig);
}
