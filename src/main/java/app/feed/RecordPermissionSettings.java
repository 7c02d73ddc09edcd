package app.feed;

/** Whether recording may start without the microphone for a duet. Off unless the settings turn it on. */
public final class RecordPermissionSettings {
    private RecordPermissionSettings() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "record_permission_settings", false);
    }
}
