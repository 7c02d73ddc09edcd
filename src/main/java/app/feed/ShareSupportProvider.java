/*
 * Declares checks and requests for the album, camera and microphone permissions, one at a time or
 * together. Each request takes the activity and a callback for the result, and most also take a
 * string.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface ShareSupportProvider {
    List<String> getSupportedPermissions();

    boolean hasAllPermissions(Context context);

    boolean hasAlbumPermission(Context context);

    boolean hasCameraPermission(Context context);

    boolean hasMicPermission(Context context);

    boolean hasPermission(Context context);

    /** Whether creating can start: every creation permission is held. */
    boolean isGranted(Activity activity);

    void requestAlbumPermission(Activity activity, PermissionCallback permissionCallback, String str);

    void requestCameraPermission(Activity activity, PermissionCallback permissionCallback, String str);

    void requestMicPermission(Activity activity, PermissionCallback permissionCallback, String str);

    void requestPermission(Activity activity, PermissionCallback permissionCallback);

    void requestPermission(Activity activity, PermissionCallback permissionCallback, String str);

    /**
     * Unlike the single-permission requests, this asks for an explicit list, such as the one
     * getSupportedPermissions returns.
     */
    void requestPermissions(Activity activity, List<String> list, PermissionCallback permissionCallback, String str);
}
