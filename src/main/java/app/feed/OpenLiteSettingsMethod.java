/*
 * Answers x.openLiteSettings on the IO thread by opening the system app-details screen for the
 * package of the current activity.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;

public final class OpenLiteSettingsMethod extends BaseBridgeMethod2 {
    public final String name = "x.openLiteSettings";

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        // Without a current activity nothing opens, and -5 is sent.
        if (currentActivity == null) {
            sendResponse(resultCallback, -5, "activity is null", new LinkedHashMap());
            return;
        }
        try {
            // The data uri is "package:" plus the package name, for example
            // package:com.example.app.
            Intent addFlags = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + currentActivity.getPackageName())).addFlags(268435456);
            currentActivity.startActivity(addFlags);
        } catch (Exception unused) {
            ActivityFallbacks.showFallback(currentActivity);
        }
        sendResult(resultCallback, new LinkedHashMap(), "");
    }
}
