// Stand-in for the lite video editor's ApplogUtilsInvoker: its native part (libvelite) is not in this build, so
// its native calls do nothing and hand back empty values (no handle, no data).
package com.ss.android.vesdklite.moniter;

import app.feed.LiteEditorEventReporter;
import app.feed.VeliteNativeLibLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplogUtilsInvoker {
    public static void onNativeCallback_onAppLogClientJson(String str, String str2, String str3, boolean z) {
        JSONObject jSONObject;
        // Malformed JSON is printed and the event is still reported with a null object. The third
        // argument is never used.
        try {
            jSONObject = new JSONObject(str2);
        } catch (JSONException e) {
            e.printStackTrace();
            jSONObject = null;
        }
        // true marks the client variant; onAppLogJson passes false.
        LiteEditorEventReporter.report(str, jSONObject, true);
    }

    public static void onNativeCallback_onAppLogJson(String str, String str2, String str3) {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str2);
        } catch (JSONException e) {
            e.printStackTrace();
            jSONObject = null;
        }
        LiteEditorEventReporter.report(str, jSONObject, false);
    }

    public static void nativeInit() {
    }

    static {
        VeliteNativeLibLoader.load();
    }
}
