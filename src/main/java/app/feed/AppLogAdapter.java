/*
 * Bridges the player info callback to AppLog: reports go to its misc log, and the name and version
 * slots return the server device id and the current session id.
 */
package app.feed;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public final class AppLogAdapter implements PlayerInfoCallback {
    @Override
    public void report(Context context, String str, JSONObject jsonObject) {
        AppLog.recordMiscLog(context, str, jsonObject);
    }

    @Override
    public String getName() {
        return AppLog.getServerDeviceId();
    }

    @Override
    public String getVersion() {
        return AppLog.getCurrentSessionId();
    }
}
