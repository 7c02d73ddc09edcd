/*
 * Answers a provider request with ActivityFinder.getVersionName for the application Context and
 * ignores all request arguments.
 */
package app.device;

import app.feed.AppContextHolder;

import android.content.Context;

public final class DeviceInfoProvider extends Providers.Provider {

    @Override
    public final Object execute(int opId, long uid, String action, Object extra){
        Context context = AppContextHolder.instance.context;
        return ActivityFinder.getVersionName(context);
    }


}
