/*
 * Routes every permission request through one strategy chosen at class load:
 * FragmentPermissionRequester from API 23, PermissionRequestHandler before. The field is public
 * and mutable, so replacing it redirects all later requests.
 */
package app.feed;

import android.app.Activity;
import android.os.Build;

public final class PermissionDispatcher {
    public static PermissionRequestStrategy strategy;

    static {
        if(Build.VERSION.SDK_INT >= 23) {
            strategy = new FragmentPermissionRequester();
        } else {
            strategy = new PermissionRequestHandler();
        }
    }


    public static boolean dispatchRequest(Activity activity, String[] permissions,
                                          PermissionResultListener listener) {
        return PermissionDispatcher.strategy.request(activity, permissions, listener);
    }
}
