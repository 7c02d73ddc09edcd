/*
 * Starts media selection only after checking storage permission through CreativePermissionManager.
 */
package com.ss.android.ugc.aweme.creativetool.media;

import androidx.fragment.app.FragmentActivity;
import app.feed.CreationLauncher;
import app.feed.FunctionCallbackAdapter;
import app.feed.MediaApi;
import app.feed.MediaLaunchTask;
import app.feed.MediaLoadCallback;
import app.feed.MediaSelectConfig;
import app.feed.CreativePermissionManager;

public final class DefaultMediaApi extends CreationLauncher implements MediaApi {
    @Override
    public final void selectMedia(FragmentActivity hostActivity, MediaSelectConfig mediaSelectConfig, MediaLoadCallback mediaLoadCallback) {
        MediaLaunchTask mediaLaunchTask = new MediaLaunchTask(this, mediaSelectConfig, mediaLoadCallback, hostActivity);
        // If the permission is already held, the launch task runs at once. Otherwise it is wrapped
        // in a FunctionCallbackAdapter and passed to the permission request tagged "upload"
        // instead of being run here.
        if (CreativePermissionManager.instance.hasStoragePermission(hostActivity)) {
            mediaLaunchTask.invoke();
        } else {
            CreativePermissionManager.instance.requestStoragePermission(hostActivity, new FunctionCallbackAdapter(mediaLaunchTask), "upload");
        }
    }
}
