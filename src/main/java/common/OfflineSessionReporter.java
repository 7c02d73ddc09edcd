package common;

import com.bytedance.keva.Keva;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the offline session left pending in the "offline_session" repo (its event parameters as a
 * JSON string) and reports it once as the "offline_session" event.
 */
public final class OfflineSessionReporter {
    private static final String KEY_PENDING = "pending_session";

    private OfflineSessionReporter() {
    }

    private static Keva repo() {
        return Keva.getRepo("offline_session");
    }

    public static boolean hasOfflineSession() {
        String pending = repo().getString(KEY_PENDING, "");
        return pending != null && !pending.isEmpty();
    }

    public static void report() {
        Keva repo = repo();
        String pending = repo.getString(KEY_PENDING, "");
        if (pending == null || pending.isEmpty()) {
            return;
        }
        // Erased first, so a session is reported at most once.
        repo.erase(KEY_PENDING);
        try {
            AppLogNewUtils.onEventV3("offline_session", new JSONObject(pending));
        } catch (JSONException e) {
            // A damaged entry is dropped.
        }
    }
}
