/*
 * Handles the permission result for the system share activity: a grant posts an ActivityRunnable
 * to the activity's decor view so it runs later on the UI thread, and a denial shows error dialog
 * -3002.
 */
package app.feed;

import lambdas.ActivityRunnable;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.sysshare.ToolsSystemShareActivity;

public final class ToolsShareCallback implements PermissionCallback {
    public ToolsSystemShareActivity activity;

    public ToolsShareCallback(ToolsSystemShareActivity toolsSystemShareActivity) {
        this.activity = toolsSystemShareActivity;
    }

    @Override
    public final void onGranted() {
        Activity activity = this.activity;
        activity.getWindow().getDecorView().post(new ActivityRunnable(activity, 149));
    }

    @Override
    public final void onDenied(String[] strArr) {
        this.activity.showErrorDialog(-3002);
    }
}
