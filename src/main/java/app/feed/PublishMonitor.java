package app.feed;

import org.json.JSONObject;

/**
 * Monitoring reports of the publish flow. EditorPublishStoragePermissionCallback stops publishing when storage
 * permission is denied and reports it here, as an app monitor event.
 */
public final class PublishMonitor {
    private PublishMonitor() {
    }

    public static void onPermissionDenied() {
        AppMonitor.monitorEvent("publish_permission_denied", new JSONObject());
    }
}
