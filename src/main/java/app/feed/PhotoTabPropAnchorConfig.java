/*
 * Returns the "tools_photo_tab_support_prop_anchor" boolean, with false as the fallback.
 */
package app.feed;

public final class PhotoTabPropAnchorConfig {
    public static final boolean isPhotoTabPropAnchorSupported() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "tools_photo_tab_support_prop_anchor", false);
    }
}
