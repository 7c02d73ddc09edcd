/*
 * Turns a throwable into a JSON object holding a fixed in_bundle of "0", its message and its full
 * stack trace; a null throwable gives null.
 */
package app.feed;

import android.util.Log;

import org.json.JSONObject;

public final class ErrorJsonHelper {

    public static JSONObject toErrorJson(Throwable throwable) {
        if (throwable == null) return null;
        EventParamsBuilder params = new EventParamsBuilder();
        params.map.put("in_bundle", "0");
        String v;
        v = throwable.getMessage();
        // A throwable without a message reports an empty error_msg instead of omitting it.
        if (v == null) v = "";
        params.map.put("error_msg", v);
        String errorLog;
        errorLog = Log.getStackTraceString(throwable);
        params.map.put("exception", errorLog);
        return params.toJson();
    }
}
