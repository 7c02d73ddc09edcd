/*
 * Opens the creation activity for a preview: both methods put the config into a Bundle under
 * "key_preview_config" and pass config.createTime into CreationContext.
 */
package com.ss.android.ugc.aweme.creativetool.preview

import android.app.Activity
import android.os.Bundle
import app.feed.CreationLauncher
import app.feed.CreationPageType
import app.feed.PreviewLauncher
import com.ss.android.ugc.aweme.creativetool.common.CreationContext
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig

class PreviewImpl : CreationLauncher(), PreviewLauncher {
    override fun preview(activity: Activity, config: CommonPreviewConfig) {
        // launchCreationActivity is inherited from the CreationLauncher base class.
        launchCreationActivity(activity, CreationContext(CreationPageType.Preview, Bundle().apply {
            putParcelable("key_preview_config", config)
        }, null, null, null, config.createTime, null, 0x5c))
    }

    override fun previewImages(activity: Activity, config: CommonPreviewConfig) {
        // Differs from preview only in the ImagePreview page type.
        launchCreationActivity(activity, CreationContext(CreationPageType.ImagePreview, Bundle().apply {
            putParcelable("key_preview_config", config)
        }, null, null, null, config.createTime, null, 0x5c))
    }
}
