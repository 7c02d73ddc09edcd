package app.feed;

import android.net.Uri;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports of the account SDK: its events go to the host through AccountSdk.sendEvent, caught
 * throwables to EnsureReporter.
 */
public final class AccountSdkErrorReporter {
    /** Hosts already reported as asked without a token; each is reported once. */
    public static final Set<String> reportedHosts = ConcurrentHashMap.newKeySet();

    private AccountSdkErrorReporter() {
    }

    /** The path of the URL, or null when it has none or does not parse. */
    public static String getPath(String url) {
        try {
            return Uri.parse(url).getPath();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getUrlPath(String url) {
        return getPath(url);
    }

    public static void sendEvent(String event, JSONObject params) {
        try {
            AccountSdk.sendEvent(event, params);
        } catch (JSONException e) {
            report(e);
        }
    }

    public static void sendEventImmediate(String event, JSONObject params) {
        sendEvent(event, params);
    }

    public static void reportEvent(String event, JSONObject params) {
        sendEvent(event, params);
    }

    /** A misuse of the SDK, sent as the event of that name with the message and the extra fields. */
    public static void report(String event, String message, JSONObject extra) {
        JSONObject params = new JSONObject();
        try {
            if (message != null) {
                params.put("msg", message);
            }
            if (extra != null) {
                for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, extra.opt(key));
                }
            }
        } catch (JSONException e) {
            report(e);
            return;
        }
        sendEvent(event, params);
    }

    public static void report(String event, JSONObject extra) {
        report(event, null, extra);
    }

    public static void report(Throwable throwable) {
        EnsureReporter.reportThrowable(throwable);
    }

    public static void reportError(Throwable throwable) {
        report(throwable);
    }
}
