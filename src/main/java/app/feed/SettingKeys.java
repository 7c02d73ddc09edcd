/*
 * Gathers the string names used as setting keys in one place; the fields are static but not final,
 * so a run-time assignment changes the value every reader sees.
 */
package app.feed;

public final class SettingKeys {
    public static String generalKey = "general";
    public static String customEventSettingsKey = "custom_event_settings";
    public static String networkImageModulesKey = "network_image_modules";
    public static String slardarApiSettingsKey = "slardar_api_settings";
    public static String networkKey = "network";
    public static String fetchSettingKey = "fetch_setting";
    public static String fetchSettingIntervalKey = "fetch_setting_interval";
    public static String reportSettingKey = "report_setting";
}
