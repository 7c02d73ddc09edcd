/*
 * Answers permission questions through a status provider picked once at class load and sends
 * requests through PermissionDispatcher, treating everything as granted below API 23.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;

public final class PermissionManager {
    public static PermissionStatusProvider statusProvider;

    static {
        PermissionStatusProvider provider;
        if(PermissionManager.isMarshmallowOrLater()) {
            provider = new MarshmallowPermissionProvider();
        } else {
            provider = new DimensionDefaults();
        }

        PermissionManager.statusProvider = provider;
    }

    public static final int getPermissionStatus(Context context) {
        // Delegates to the provider chosen in the static block.
        return PermissionManager.statusProvider.getRuntimeState(context);
    }

    public static void requestWithCallback(Activity activity, PermissionCallback callback,
                                           String... permissions) {
        try {
            // Below API 23 onGranted runs at once with no request; any thrown error is swallowed,
            // and then neither callback runs.
            if(Build.VERSION.SDK_INT < 23) {
                callback.onGranted();
                return;
            }

            PermissionResultAdapter adapter = new PermissionResultAdapter(permissions, callback);
            // The adapter keeps the caller's array while the dispatcher gets a separate copy.
            String[] requestArray = Arrays.copyOf(permissions, permissions.length);
            PermissionDispatcher.dispatchRequest(activity, requestArray,
                new PermissionListCallback(adapter));
        } catch(Throwable e) {
        }
    }

    public static final boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if(Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Stops at the first permission not granted; an empty argument list returns true.
        for(String permission : permissions) {
            if(ContextCompatUtils.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

}
