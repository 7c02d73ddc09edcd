/*
 * Wraps an IPermissionRequestCallback in PermissionListCallback and hands the permissions to the
 * dispatcher; it reports true whatever the dispatcher returns.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.permission.IPermissionRequestCallback;

public final class CallbackPermissionRequester {

    public static boolean request(Activity activity, IPermissionRequestCallback callback,
                                  String... perms) {
        PermissionDispatcher.dispatchRequest(activity, perms, new PermissionListCallback(callback));
        return true;
    }
}
