/*
 * Handles the result of a camera permission request with three callbacks. onGranted runs alone
 * when the first result code is 0. Otherwise onDenied runs only when the system will show no
 * rationale for the camera, and onAlways runs after every result that is not granted.
 */
package app.feed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class CameraPermissionHandler implements PermissionResultListener {
    public Activity activity;
    public Function0 onAlways;
    public Function0 onDenied;
    public Function0 onGranted;

    public CameraPermissionHandler(Function0 grantedCallback, Activity activity, Function0 deniedCallback, Function0 alwaysCallback) {
        this.onGranted = grantedCallback;
        this.activity = activity;
        this.onDenied = deniedCallback;
        this.onAlways = alwaysCallback;
    }

    @Override
    public final void onResult(String[] strArr, int[] iArr) {
        boolean z;
        if (iArr != null) {
            Integer firstVal = ArrayUtils.firstValue(iArr);
            // Only the first code decides. 0 is the platform's granted value, and a null array
            // counts as not granted.
            if (firstVal != null && firstVal == 0) z = true;
            else z = false;
        } else {
            z = false;
        }
        if (z) {
            this.onGranted.invoke();
            return;
        }
        if (!ActivityPermissionChecker.shouldShowRationale(this.activity, "android.permission.CAMERA")) {
            this.onDenied.invoke();
        }
        this.onAlways.invoke();
    }
}
