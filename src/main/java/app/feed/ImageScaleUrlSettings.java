/*
 * Declares the settings key "image_scale_url_list", whose default is an empty path array.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "image_scale_url_list")
public final class ImageScaleUrlSettings {
    public static final ImageScalePath[] defaultPaths = new ImageScalePath[0];
}
