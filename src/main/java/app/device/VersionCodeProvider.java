/*
 * Answers a provider request with the app's versionCode as a decimal string, cached in
 * ActivityFinder.topActivityState. The package manager is queried only while that field is zero or
 * less. A failed lookup leaves the old value, and the next call tries again.
 */
package app.device;

import app.feed.AppContextHolder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class VersionCodeProvider extends Providers.Provider {

    @Override
    public final Object execute(int opId, long uid, String action, Object extra){
        Context context = AppContextHolder.instance.context;
        if (ActivityFinder.topActivityState <= 0) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
                ActivityFinder.topActivityState = info.versionCode;
            } catch (Throwable th) {
            }
        }
        return Integer.toString(ActivityFinder.topActivityState);
    }
}
