/*
 * Bridge method "x.gpUpdate" dispatches on the "action" string to four update operations: showing
 * the update flow, launching an update check on the current activity, reporting whether updates
 * are enabled, and reading the latest version. Each branch turns an exception into code -5, and
 * unknown actions get code -3. Only "get_latest_version" can leave its answer to
 * UpdateInfoCallback; the other branches answer directly.
 */
package app.feed;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GpUpdateMethod extends BaseBridgeMethod2 {
    public final String name = "x.gpUpdate";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
        // A missing "action" becomes "", which falls through to the default branch.
        String action = ParamUtils.getString(params, "action", "");
        switch (action) {
            case "do_update":
                try {
                    InAppUpdateManager.tryShowUpdate(UpdateScene.SETTINGS);
                    BaseBridgeMethod2.sendResult(callback, new LinkedHashMap(), "");
                } catch (Exception ignored) {
                    BaseBridgeMethod2.sendResponse(callback, -5, "", new LinkedHashMap());
                }
                break;
            case "check_for_update":
                Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
                try {
                    if (activity != null) {
                        // With no current activity the answer is -5. With one, success is sent
                        // even when the launcher is disabled and nothing is launched.
                        if (PlayUpdateLauncher.isEnabled()) {
                            PlayUpdateLauncher.launch(activity, true);
                        }
                        BaseBridgeMethod2.sendResult(callback, new LinkedHashMap(), "");
                    } else {
                        BaseBridgeMethod2.sendResponse(callback, -5, "", new LinkedHashMap());
                    }
                } catch (Exception ignored) {
                    BaseBridgeMethod2.sendResponse(callback, -5, "", new LinkedHashMap());
                }
                break;
            case "enable_update":
                try {
                    boolean enabled = PlayUpdateLauncher.isEnabled();
                    Map result = new LinkedHashMap();
                    result.put("enable_update", enabled);
                    BaseBridgeMethod2.sendResult(callback, result, "");
                } catch (Exception ignored) {
                    BaseBridgeMethod2.sendResponse(callback, -5, "", new LinkedHashMap());
                }
                break;
            case "get_latest_version":
                try {
                    // A non-empty counter returns dialogShowCount as "latest_version_code" at
                    // once. An empty one requests update info and leaves the reply to
                    // UpdateInfoCallback.
                    if (!UpdateBadgeHelper.isCounterEmpty()) {
                        Map result = new LinkedHashMap();
                        result.put("latest_version_code", UpdateBadgeHelper.dialogShowCount);
                        BaseBridgeMethod2.sendResult(callback, result, "");
                    } else {
                        UpdateBadgeHelper.requestUpdateInfo(new UpdateInfoCallback(callback), Boolean.valueOf(false));
                    }
                } catch (Exception ignored) {
                    BaseBridgeMethod2.sendResponse(callback, -5, "", new LinkedHashMap());
                }
                break;
            // For action "foo" the message reads "action not support (method = x.gpUpdate; action
            // = foo)".
            default:
                // Handle unsupported or invalid action
                BaseBridgeMethod2.sendResponse(callback, -3, "action not support (method = " + this.name + "; action = " + action + ")", new LinkedHashMap());
                break;
        }
    }
}
