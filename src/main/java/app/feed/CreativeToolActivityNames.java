/*
 * Holds, as plain strings, the fully qualified class names of six creative tool activities. The
 * strings are not checked against any loaded class here.
 */
package app.feed;

public final class CreativeToolActivityNames {

  /**
   * Creative Tool Activities
   */
  public static final String[] activityClassNames = {
      "com.ss.android.ugc.aweme.creativetool.CreationActivity",
      "com.ss.android.ugc.aweme.creativetool.music.MusicActivity",
      "com.ss.android.ugc.aweme.creativetool.cover.ToolsCoverActivity",
      "com.ss.android.ugc.aweme.creativetool.preview.ToolsPreviewActivity",
      "com.ss.android.ugc.aweme.creativetool.publish.ToolsPublishActivity",
      "com.ss.android.ugc.aweme.creativetool.draft.DraftActivity",
  };
}
