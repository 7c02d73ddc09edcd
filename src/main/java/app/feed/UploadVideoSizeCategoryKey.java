/*
 * Declares the settings key "upload_video_size_category" through its annotation, with no members.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "upload_video_size_category")
public final class UploadVideoSizeCategoryKey {
}
