/*
 * Static helpers around an external app identified by a hardcoded package id. One starts a
 * background install check, one opens the app, one logs an install flag, and one exposes a shared
 * flag map. The install check runs WhatsAppInstallChecker on TaskExecutor, which in turn calls
 * trackWhatsAppFlag.
 */
package app.feed;

import android.content.Intent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class WhatsAppHelper {

    // Shared flag map held by FragmentHost.
    public static HashMap<String, Boolean> getFlagCache() {
        // This is an unchecked cast of FragmentHost's shared value to a String-to-Boolean map.
        return (HashMap<String, Boolean>) FragmentHost.flagCache.getValue();
    }

    public static void checkWhatsAppInstalled() {
        TaskExecutor.execute(WhatsAppInstallChecker.INSTANCE);
    }

    // Launches WhatsApp; posts analytics event.
    public static void openWhatsApp() {
        // Logged before the launch attempt, so the click is recorded even when the app is absent
        // or launching fails.
        AppLogEventTracker.onEventV3("click_whatsapp");
        try {
            Intent intent = AppEnvironmentHolder.application.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            // getLaunchIntentForPackage returns null when the package has no launch activity or is
            // not installed; nothing is started then.
            if (intent != null) {
                AppEnvironmentHolder.application.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    public static void trackWhatsAppFlag(int flag) throws JSONException {
        JSONObject data = new JSONObject();
        // The checker passes 1 when the package was found and 0 otherwise.
        data.put("flag", flag);
        AppLogEventTracker.logEventV3("has_whatsapp_flag", data);
    }
}
