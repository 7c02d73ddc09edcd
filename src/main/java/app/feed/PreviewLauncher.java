/*
 * Two entry points for opening a preview from an Activity with a CommonPreviewConfig, the second
 * for images.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;

public interface PreviewLauncher {
  void preview(Activity context, CommonPreviewConfig config);
  void previewImages(Activity context, CommonPreviewConfig config);
}
