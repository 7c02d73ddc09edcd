package app.feed;

public final class CameraEntranceFlag {
    public static final boolean isEnabled() {
        LayeredConfigManager.getInstance();
        // An unset key defaults to 1, so the entrance stays on unless the setting is 0.
        return (LayeredConfigManager.getInt(true, "camera_entrance_in_detail", 1) != 0);
    }

    /** The setting's group: 0 turns the entrance off; the detail page hides it in groups 2 and 4. */
    public static int getGroup() {
        return LayeredConfigManager.getInt(true, "camera_entrance_in_detail", 1);
    }
}
