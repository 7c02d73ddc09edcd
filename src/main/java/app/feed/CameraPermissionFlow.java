/*
 * Runs the app's permission prompts through Kotlin callbacks. Camera requests on API 23 and later,
 * and every media or storage list, go to PermissionDispatcher with a handler built from the
 * callbacks; below API 23 the camera case reads a status code instead. The storage and media entry
 * points first build the list of still-missing permissions, then requestWithFallbacks either
 * succeeds at once on an empty list or dispatches it. Exceptions end in the last callback passed.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionFlow {

    public static final void requestCameraPermission(Activity activity, Function0<Unit> onGranted,
                                                     Function0<Unit> onDenied, Function0<Unit> onAlways) {
        try {
            if(!PermissionManager.isMarshmallowOrLater()) {
                int status = PermissionManager.getPermissionStatus(activity);
                // Below API 23 a status of -1 runs onDenied only when no rationale should be
                // shown, and onAlways in both cases; any other status counts as granted.
                if(status == -1) {
                    String perm = "android.permission.CAMERA";
                    if(!ActivityPermissionChecker.shouldShowRequestPermissionRationale(activity, perm)) {
                        onDenied.invoke();
                    }
                    onAlways.invoke();
                    return;
                }
                onGranted.invoke();
                return;
            }

            String[] perms = new String[]{"android.permission.CAMERA"};
            CameraPermissionHandler handler = new CameraPermissionHandler(onGranted, activity,
                onDenied, onAlways);
            PermissionDispatcher.dispatchRequest(activity, perms, handler);
        } catch(Exception e) {
            onAlways.invoke();
        }
    }


    public static final boolean hasCameraFeature(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera.any");
    }

    public static final void requestReadMediaPermission(Activity activity, Function0<Unit> onGranted,
                                                        Function0<Unit> onDenied, Function0<Unit> onAlways) {
        List<String> perms = PermissionLists.addImagePermissions(activity, null);
        // onDenied and onAlways land in the partial-denied and full-denied slots of
        // requestWithFallbacks.
        CameraPermissionFlow.requestWithFallbacks(perms, onGranted, activity, onDenied, onAlways);
    }

    public static final void requestWriteStoragePermission(Activity activity, Function0<Unit> onGranted,
                                                           Function0<Unit> onDenied, Function0<Unit> onAlways) {
        List<String> perms = PermissionLists.getLegacyStorageList(activity);
        CameraPermissionFlow.requestWithFallbacks(perms, onGranted, activity, onDenied, onAlways);
    }

    /** Same request with a Runnable run when the permission is granted. */
    public static final void requestWriteStoragePermission(Activity activity, Runnable onGranted,
                                                           Function0<Unit> onDenied, Function0<Unit> onAlways) {
        // Adapts the Runnable to a Function0 that returns Unit.INSTANCE, as Kotlin function types
        // require.
        requestWriteStoragePermission(activity, () -> {
            onGranted.run();
            return Unit.INSTANCE;
        }, onDenied, onAlways);
    }

    public static final void requestWithFallbacks(List<String> permissions, Function0<Unit> onAllGranted,
                                                  Activity activity, Function0<Unit> onPartialDenied,
                                                  Function0<Unit> onFullDenied) {
        // The lists built by PermissionLists hold only ungranted permissions, so empty means
        // nothing to ask and success is reported without a dialog.
        if(permissions.isEmpty()) {
            onAllGranted.invoke();
            return;
        }

        try {
            String[] perms = PermissionLists.toStringArray(permissions);
            PermissionFlowHandler handler = new PermissionFlowHandler(onAllGranted, activity,
                onPartialDenied, onFullDenied);

            PermissionDispatcher.dispatchRequest(activity, perms, handler);
            return;
        } catch(Throwable e) {
        }

        // Reached only when building or dispatching the request throws.
        onFullDenied.invoke();
    }
}
