/*
 * Reads the general_quick_preload_config entry from LayeredConfigManager as a
 * DataLoadManagerSetting. It falls back to an all-null default when the entry is absent or null.
 */
package app.feed;

public final class DataLoadSettingProvider {

    public static DataLoadManagerSetting defaultSetting = new DataLoadManagerSetting((byte) 0);

    public static DataLoadManagerSetting getSetting() {
        LayeredConfigManager.getInstance();
        DataLoadManagerSetting obj = (DataLoadManagerSetting) LayeredConfigManager.getObjectOr(true, "general_quick_preload_config", DataLoadManagerSetting.class, defaultSetting);
        if (obj == null) {
            obj = defaultSetting;
        }
        return obj;
    }
}
