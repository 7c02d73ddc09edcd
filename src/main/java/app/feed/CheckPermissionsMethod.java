/*
 * Reports, without prompting, the current state of each permission named in the "permissions"
 * array: granted, or else unavailable or denied depending on whether the current activity should
 * show a rationale. A Context from the bridge host and the tracked current activity must both
 * exist before the array is read. The reply is one "statuses" map keyed by permission name.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class CheckPermissionsMethod extends BaseBridgeMethod2 {
    /**
     * Looks the class up in the bridge host and returns null when no host is attached, which
     * handle reports with code -5.
     */
    @Override
    public final <T> T getService(Class<T> cls) {
        ServiceContainer host = this.bridgeHost;
        if (host != null) {
            return host.getValue(cls);
        }
        return null;
    }

    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime x) {
        Context context = getService(Context.class);
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (context == null || activity == null) {
            BaseBridgeMethod2.sendResponse(callback, -5, "context or activity is null", new LinkedHashMap());
            return;
        }
        ArrayReader array = ParamUtils.getArray(params, "permissions");
        List permissions = array != null ? array.toList() : null;
        if (permissions != null && !permissions.isEmpty()) {
            Map statuses = new LinkedHashMap();
            for (Object perm : permissions) {
                // Non-string entries are skipped. A repeated name overwrites its earlier value,
                // and the LinkedHashMap keeps first-insertion order.
                if (perm instanceof String) {
                    int result = ContextCompatUtils.checkSelfPermission(context, (String) perm);
                    // A result of 0 counts as granted. For example, an ungranted permission whose
                    // rationale check returns true is stored as Unavailable, not Denied.
                    if (result == 0) {
                        statuses.put(perm, PermissionState.Granted.value);
                    } else if (ActivityPermissionChecker.shouldShowRationale(activity, (String) perm)) {
                        statuses.put(perm, PermissionState.Unavailable.value);
                    } else {
                        statuses.put(perm, PermissionState.Denied.value);
                    }
                }
            }
            Pair[] data = new Pair[1];
            data[0] = new Pair("statuses", statuses);
            Map resultParams = MapUtils.mapOf(data);
            BaseBridgeMethod2.sendResult(callback, resultParams, "");
            return;
        }
        // Reached when the array is absent or empty; code -3 keeps this apart from the -5 used for
        // a missing context or activity.
        BaseBridgeMethod2.sendResponse(callback, -3, permissions + " param is null or empty", new LinkedHashMap());
    }

    @Override
    public final String getName() {
        return "x.checkPermissions";
    }
}
