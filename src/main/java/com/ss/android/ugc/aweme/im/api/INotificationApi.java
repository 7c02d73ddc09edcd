/*
 * Declares three notification operations: showing from a Uri with a flag, handling a JSON payload,
 * and checking by string whether a notification was shown.
 */
package com.ss.android.ugc.aweme.im.api;

import android.net.Uri;

import org.json.JSONObject;

public interface INotificationApi {
    void showNotification(Uri uri, boolean z);

    void handleNotificationPayload(JSONObject jSONObject);

    boolean isNotificationShown(String str);
}
