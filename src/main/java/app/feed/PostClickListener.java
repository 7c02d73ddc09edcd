/*
 * Starts publishing from the post button. It runs the presenter's pre-post step first. When
 * publishing is allowed and the device is older than Android 10, it requests storage permission
 * and leaves the rest to PublishStoragePermissionCallback; in every other case it goes straight to
 * the export helper.
 */
package app.feed;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;

import java.util.Map;

public final class PostClickListener extends IntervalDebouncedClickListener {
    public PublishLogicFragment host;

    public PostClickListener(PublishLogicFragment publishLogicFragment) {
        super(1000L);
        this.host = publishLogicFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        PublishLogicFragment publishLogicFragment = this.host;
        publishLogicFragment.presenter.beforePost();
        publishLogicFragment.getPublishContext();
        if (PublishSetting.canPublish()) {
            // Below Android 13 without storage permission, a permission-shown event is logged;
            // this only logs and does not stop the flow.
            if (!SdkVersionUtils.isAndroidTiramisuOrLater() && !CreativePermissionManager.instance.hasStoragePermission(publishLogicFragment.requireActivity())) {
                EventAnalytics.sendEvent("post_page_permission_show", (Map) null);
            }
            // Below Android 10 the click ends here, and publishing then depends on the permission
            // answer.
            if (!SdkVersionUtils.isAndroidQOrLater()) {
                Activity requireActivity = publishLogicFragment.requireActivity();
                PublishStoragePermissionCallback permissionCallback = new PublishStoragePermissionCallback(publishLogicFragment);
                String reason = "publish";
                CreativePermissionManager.instance.requestStoragePermission(requireActivity, permissionCallback, reason);
                return;
            }
        }
        // Reached when publishing is not allowed, or on Android 10 and later.
        publishLogicFragment.getExportHelper().startPublishWithOptions(publishLogicFragment.getPublishContext(), publishLogicFragment);
    }
}
