package app.feed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Permission manager for creative tool operations
 *
 * Responsible for:
 * - Requesting the permissions that fit the platform
 * - Filtering out already granted permissions
 * - Reporting permission results and user interactions
 */
public final class CreativePermissionManager implements ShareSupportProvider {

    public static String shootSource = "";

    // Set once a traced permission request has been made
    public static boolean permissionRequested;

    public static final CreativePermissionManager INSTANCE = new CreativePermissionManager();
    public static final CreativePermissionManager instance = INSTANCE;

    // Default permissions
    public static List<String> permissions;

    static {
        // This starts from the legacy set; product mode empties the list, and Tiramisu or later
        // replaces storage with the two granular media permissions.
        permissions = ListFactory.listOf(new String[]{
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        });
        // Adjust permissions based on product mode
        if (ProductModeChecker.isProductMode()) {
            // In product mode the list is empty, so requestShootPermission grants at once with no
            // dialog.
            permissions = new ArrayList<>();
        } else if (SdkVersionUtils.isAndroidTiramisuOrLater()) {
            // Granular media permissions
            permissions = ListFactory.listOf(new String[]{
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
            });
        }
    }

    /**
     * Check and request shoot permissions
     *
     * @param activity Activity context for permission request
     * @param callback Callback for permission result
     */
    public final void requestShootPermission(Activity activity, PermissionCallback callback) {
        // Filter out permissions that are already granted
        List<String> permissions = filterGrantedPermissions(activity, CreativePermissionManager.permissions);

        // The result is empty when every permission is already held, or when the list was empty to
        // begin with.
        if (permissions.isEmpty()) {
            // No permissions needed, all granted
            callback.onGranted();
        } else {
            // Only the missing permissions are requested, so the dialog never asks for one that is
            // already held.
            requestPermissions(
                    activity,
                    callback,
                    permissions.toArray(new String[0]),
                    true,
                    "shoot",
                    true
            );
        }
    }

    /**
     * Request storage/media permission
     */
    @Override
    public final void requestAlbumPermission(Activity activity, PermissionCallback callback, String source) {
        // The callback is optional here: a null one is skipped when storage is already held, and
        // otherwise it is passed to the request as is.
        if (hasStoragePermission(activity)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }

        // Both media permissions are requested together to match hasStoragePermission, which needs
        // both.
        if (SdkVersionUtils.isAndroidTiramisuOrLater()) {
            // Granular media permissions
            requestPermissions(
                    activity,
                    callback,
                    new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"},
                    true,
                    source,
                    true
            );
        } else {
            // Legacy storage permission
            requestPermissions(
                    activity,
                    callback,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    true,
                    source,
                    true
            );
        }
    }

    /**
     * Request storage permission specifically
     * Granted right away where granular media permissions apply
     */
    public final void requestStoragePermission(Activity activity, PermissionCallback callback, String source) {
        // From Tiramisu on, storage is granted at once without checking or requesting the media
        // permissions.
        if (SdkVersionUtils.isAndroidTiramisuOrLater()) {
            callback.onGranted();
        } else {
            requestPermissions(
                    activity,
                    callback,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    true,
                    source,
                    true
            );
        }
    }

    /**
     * Check if storage permission is granted
     */
    @Override
    public final boolean hasPermission(Context context) {
        return hasStoragePermission(context);
    }

    @Override
    public final boolean hasAlbumPermission(Context context) {
        return hasStoragePermission(context);
    }

    /** The shoot permissions, as requestShootPermission asks for them. */
    @Override
    public final void requestPermission(Activity activity, PermissionCallback callback) {
        requestShootPermission(activity, callback);
    }

    /** Whether creation permissions still have to be asked for: not every one is held. */
    public final boolean shouldRequest(Context context) {
        return !hasAllPermissions(context);
    }

    /** Whether creating can start: every creation permission is held. */
    public final boolean isGranted(Activity activity) {
        return hasAllPermissions(activity);
    }

    public final boolean hasStoragePermission(Context context) {
        // Tiramisu or later needs both the image and the video read permission; either one alone
        // counts as no storage access.
        if (SdkVersionUtils.isAndroidTiramisuOrLater()) {
            return PermissionManager.hasPermissions(
                    context,
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
            );
        } else {
            return PermissionManager.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Request camera permission
     */
    @Override
    public final void requestCameraPermission(Activity activity, PermissionCallback callback, String source) {
        // The callback must be non-null here, since it is invoked without a check.
        if (hasCameraPermission(activity)) {
            callback.onGranted();
            return;
        }

        requestPermissions(
                activity,
                callback,
                new String[]{"android.permission.CAMERA"},
                true,
                source,
                true
        );
    }

    /**
     * Check if camera permission is granted
     */
    @Override
    public final boolean hasCameraPermission(Context context) {
        return PermissionManager.hasPermissions(context, "android.permission.CAMERA");
    }

    /**
     * Request record audio permission
     */
    @Override
    public final void requestMicPermission(Activity activity, PermissionCallback callback, String source) {
        if (hasMicPermission(activity)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }

        requestPermissions(
                activity,
                callback,
                new String[]{"android.permission.RECORD_AUDIO"},
                true,
                source,
                true
        );
    }

    /**
     * Check if record audio permission is granted
     */
    @Override
    public final boolean hasMicPermission(Context context) {
        return PermissionManager.hasPermissions(context, "android.permission.RECORD_AUDIO");
    }

    /**
     * Request creation permissions (camera + audio)
     */
    @Override
    public final void requestPermission(Activity activity, PermissionCallback callback, String source) {
        // Filtering the pair means only the missing one of camera and audio is requested.
        if (hasCameraAndAudioPermissions(activity)) {
            callback.onGranted();
            return;
        }

        String[] permissions = filterGrantedPermissions(
                activity,
                ListFactory.listOf(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
        ).toArray(new String[0]);

        requestPermissions(
                activity,
                callback,
                permissions,
                true,
                source,
                true
        );
    }

    /**
     * Check if camera and audio permissions are granted
     */
    public final boolean hasCameraAndAudioPermissions(Context context) {
        return hasCameraPermission(context) && hasMicPermission(context);
    }

    /**
     * Check if all creation permissions are granted
     * Bypassed in product mode
     */
    @Override
    public final boolean hasAllPermissions(Context context) {
        // Product mode reports every creation permission as held without asking the system.
        if (ProductModeChecker.isProductMode()) {
            return true;
        } else {
            return hasCameraPermission(context)
                    && hasMicPermission(context)
                    && hasStoragePermission(context);
        }
    }

    /**
     * Get required permissions for creation
     * Based on product mode and platform
     */
    @Override
    public final List<String> getSupportedPermissions() {
        // Product mode still lists camera and audio, even though its default shoot list is empty.
        if (ProductModeChecker.isProductMode()) {
            return ListFactory.mutableListOf(new String[]{
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"
            });
        } else if (SdkVersionUtils.isAndroidTiramisuOrLater()) {
            return ListFactory.mutableListOf(new String[]{
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
            });
        } else {
            return ListFactory.mutableListOf(new String[]{
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            });
        }
    }

    /**
     * Request a list of permissions unless all of them are already granted
     */
    @Override
    public final void requestPermissions(Activity activity, List<String> permissions, PermissionCallback callback,
                                            String source) {
        // The whole list is requested when any one is missing, unlike requestShootPermission,
        // which drops held ones first.
        if (PermissionManager.hasPermissions(activity, permissions.toArray(new String[0]))) {
            callback.onGranted();
        } else {
            requestPermissions(
                    activity,
                    callback,
                    permissions.toArray(new String[0]),
                    true,
                    source,
                    true
            );
        }
    }

    /**
     * Request the given permissions, tracing the request when asked to
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String[] permissionArray,
                                          boolean isFromBackground, String source, boolean isServer) {
        // Only background requests are traced and set permissionRequested; every request method in
        // this class passes true.
        if (isFromBackground) {
            TraceRunner.runTraced("tools_performance_permission", new CacheTask(source, 3));
            permissionRequested = true;
        }

        // The start time is taken just before the request and handed to the wrapper along with the
        // source and permissions.
        long requestStartTime = System.currentTimeMillis();

        PermissionManager.requestWithCallback(
                activity,
                new PermissionRequestWrapper(callback, source, permissionArray, requestStartTime, isServer, activity),
                permissionArray
        );
    }

    /**
     * Report user's permission dialog interaction
     */
    public static void reportPermissionClick(String eventName, String situation, String clickType, String jumpTo) {
        EventParams params = new EventParams();
        // A null situation is sent as an empty string; clickType and jumpTo go through unchanged.
        params.put("situation", situation == null ? "" : situation);
        params.put("click_type", clickType);
        params.put("jump_to", jumpTo);
        EventRecordLogger.sendEvent(eventName, params.params);
    }

    /**
     * Report permission request result
     */
    public static void reportPermissionResult(String source, String result, String[] permissions) {
        TraceRunner.runTraced("tools_performance_permission", new PermissionResultReporter(source, result, permissions));
    }

    /**
     * Filter permissions to only those not already granted
     *
     * @param context Application context
     * @param permissions List of permission strings to filter
     * @return Filtered list containing only ungranted permissions
     */
    private List<String> filterGrantedPermissions(Context context, List<String> permissions) {
        // The loop walks a copy-on-write snapshot, so removing from result inside it cannot throw
        // ConcurrentModificationException, and the input list stays unchanged.
        CopyOnWriteArrayList<String> result = new CopyOnWriteArrayList<>(permissions);
        for (String permission : result) {
            // Null entries are kept in the result, not removed.
            if (permission == null) {
                continue;
            }
            switch (permission) {
                case "android.permission.CAMERA":
                    if (hasCameraPermission(context)) {
                        // The snapshot visits every duplicate, so each copy of a held permission
                        // is removed.
                        result.remove(permission);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    if (hasMicPermission(context)) {
                        result.remove(permission);
                    }
                    break;
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                // All three storage-type entries drop together once hasStoragePermission is true,
                // whatever the platform; unknown permissions always stay.
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    if (hasStoragePermission(context)) {
                        result.remove(permission);
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
