package app.feed;

import androidx.fragment.app.FragmentActivity;

/**
 * Ends a permission request: the waiting callback hears whether the permission was granted. A
 * null callback is not told.
 */
public final class PermissionFlow {
    public static void handleGranted(FragmentActivity activity, PermissionFlowResultCallback callback) {
        if (callback != null) {
            callback.onResult(new ResultData(true));
        }
    }

    public static void handleDenied(FragmentActivity activity, PermissionFlowResultCallback callback) {
        if (callback != null) {
            callback.onResult(new ResultData(false));
        }
    }
}
