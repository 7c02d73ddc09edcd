/*
 * Holds a fixed list of fully qualified activity class names as plain strings, reachable through a
 * static field.
 */
package app.feed;

public final class CreationActivityNames {
    /**
     * Reads the holder's instance instead of constructing one here.
     */
    public static final CreationActivityNames instance = ActivityWhitelistHolder.instance;
    /**
     * Names must match a runtime class name exactly; no case folding or prefix matching is applied
     * to them here.
     */
    public final String[] activityNames = {"com.ss.android.ugc.aweme.creativetool.CreationActivity", "com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity", "com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity", "com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity", "com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity", "com.ss.android.ugc.aweme.creativetool.music.MusicActivity", "com.ss.android.ugc.aweme.creativetool.record.RecordActivity", "com.ss.android.ugc.aweme.creativetool.edit.EditActivity", "com.ss.android.ugc.aweme.creativetool.media.MediaActivity", "com.ss.android.ugc.aweme.creativetool.cover.ToolsCoverActivity", "com.ss.android.ugc.aweme.creativetool.preview.ToolsPreviewActivity", "com.ss.android.ugc.aweme.creativetool.publish.ToolsPublishActivity", "com.ss.android.ugc.aweme.creativetool.draft.DraftActivity"};
}
