/*
 * Builds update event parameter maps and sends them asynchronously on the app log executor; a null
 * or empty scene is logged as unknown under the enter_form key.
 */
package app.feed;

import Y.ACallableS0S1100000_1;

import android.text.TextUtils;

import java.util.Map;

public final class UpdateEventLogger {
    /**
     * Null or empty gives unknown; e.g. the empty scene from showInstallDialog logs as unknown.
     */
    public static String nonEmptyOrUnknown(String eventName) {
        return eventName == null || TextUtils.isEmpty(eventName) ? "unknown" : eventName;
    }

    public static void logDialogEvent(String eventName, String enterFrom, String operationResult) {
        EventParams eventParams = new EventParams();
        eventParams.put("enter_form", nonEmptyOrUnknown(enterFrom));
        // A null result leaves operation_result out entirely rather than logging an empty value.
        if (operationResult != null) {
            eventParams.put("operation_result", operationResult);
        }

        sendEvent(eventName, eventParams.params);
    }

    public static void sendEvent(String eventName, Map<String, String> map) {
        // Returns at once; the callable sends the map on the logger's executor.
        TaskExecutor.call(new ACallableS0S1100000_1(map, eventName, 49), AppLogEventTracker.getExecutor(), null);
    }

    public static void reportInstallFinish(String enterFrom, boolean installSilent) {
        EventParams eventParams = new EventParams();
        eventParams.put("enter_form", nonEmptyOrUnknown(enterFrom));
        // install_type is 1 for a non-silent install and 0 for a silent one.
        eventParams.putInt("install_type", !installSilent ? 1 : 0);

        sendEvent("app_update_install_finish", eventParams.params);
    }

    /** The update types whose install dialog is on screen. */
    public static final java.util.Set<String> showingDialogs = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    /** Records whether the install dialog of the update type is on screen. */
    public static void setDialogShowing(String updateType, boolean showing) {
        if (showing) {
            showingDialogs.add(updateType);
        } else {
            showingDialogs.remove(updateType);
        }
    }
}
