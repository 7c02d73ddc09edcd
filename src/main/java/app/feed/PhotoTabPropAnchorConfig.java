package app.feed;

public final class PhotoTabPropAnchorConfig {
    public static final boolean isPhotoTabPropAnchorSupported() {
        ConfigManager2.getInstance();
        // Defaults to false when the key is unset.
        return ConfigManager2.getBoolean(true, "tools_photo_tab_support_prop_anchor", false);
    }
}
