/*
 * Reacts to the permission result for a CreationActivity launch. On grant it starts creation from
 * the stored intent. On denial it reports a launch exit tagged with the page mode name, then
 * finishes the activity.
 */
package app.feed;

import android.content.Intent;

import com.ss.android.ugc.aweme.creativetool.CreationActivity;
import com.ss.android.ugc.aweme.creativetool.common.CreationContext;

public final class CreationLaunchHandler implements PermissionCallback {
    public Intent intent;
    public CreationActivity activity;

    public CreationLaunchHandler(CreationActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onGranted() {
        activity.initCreation(intent);
    }

    @Override
    public final void onDenied(String[] strArr) {
        String name;
        CreationContext parcelableExtra = (CreationContext) intent.getParcelableExtra("@creation.context");
        // A missing creation context or mode gives a null name, which is still passed to the error
        // report rather than skipping it.
        CreationPageType pageType = parcelableExtra != null ? parcelableExtra.mode : null;
        if (pageType != null) {
            name = pageType.name();
        } else {
            name = null;
        }
        PerfErrorReporter.reportPerfError(null, null, name, "launch_exit", "permission_denied");
        activity.finish();
    }
}
