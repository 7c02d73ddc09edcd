/*
 * Requests the permissions named in the "permissions" array from the current activity and hands
 * the outcome to a PermissionRequestCallback. The current activity and a Context from the bridge
 * host are checked first (code -5), then the array (code -3 when absent or empty). On the dispatch
 * path this method returns without replying itself.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

public final class RequestPermissionsMethod extends BaseBridgeMethod2 {
    /**
     * Returns null when no bridge host is attached, which handle reports as a missing context.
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
        List rawList;
        List permissions = null;
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        Context context = getService(Context.class);
        if (activity == null || context == null) {
            BaseBridgeMethod2.sendResponse(callback, -5, "activity or context is null", new LinkedHashMap());
            return;
        }
        ArrayReader array = ParamUtils.getArray(params, "permissions");
        if (array != null) {
            rawList = array.toList();
        } else {
            rawList = null;
        }
        // The instanceof test also turns a null list from a missing array into the -3 reply below.
        if (rawList instanceof List) {
            permissions = rawList;
        }
        if (permissions != null && !permissions.isEmpty()) {
            List<String> strList = permissions;
            // Starts empty and goes to the callback together with the list, context, activity and
            // caller's callback.
            LinkedHashMap finalStatuses = new LinkedHashMap<>();
            String[] strArray = strList.toArray(new String[0]);
            // Only creating the callback and dispatching are guarded here; an exception from
            // either becomes code -5 with "error: " plus its message.
            try {
                PermissionRequestCallback permissionCallback = new PermissionRequestCallback(strList, context, activity, finalStatuses, callback);
                PermissionDispatcher.dispatchRequest(activity, strArray, permissionCallback);
                return;
            } catch (Exception e) {
                String msg = "error: " + e.getMessage();
                BaseBridgeMethod2.sendResponse(callback, -5, msg, new LinkedHashMap());
                return;
            }
        }
        BaseBridgeMethod2.sendResponse(callback, -3, "missing permissions param", new LinkedHashMap());
    }

    @Override
    public final String getName() {
        return "x.requestPermissions";
    }
}
