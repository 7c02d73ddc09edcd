// Stand-in for the outside AppLog library's v3 event entry points. No server is reached here:
// events are accepted and dropped.
package com.ss.android.common.lib;

import android.os.Bundle;

import org.json.JSONObject;

public final class AppLogNewUtils {
    private AppLogNewUtils() {
    }

    public static void onEventV3(String event, JSONObject params) {
    }

    public static void L(String event, Bundle params) {
    }

    public static void logEvent(String event, Bundle params) {
    }
}
