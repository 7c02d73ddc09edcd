/*
 * Host contract that AccountSdk delegates to for context, login state, app id, event tracking and
 * sending requests; AccountSdk checks for a null host before most of these calls.
 */
package app.feed;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface PassportHost {

    Context getContext();

    boolean isLoggedIn();

    String getAppId();

    void trackEvent(final String key, final String value) throws JSONException;

    void trackJsonEvent(final String event, final JSONObject params) throws JSONException;

    void sendRequest(final String url, final Map<String, String> headers, final Map<String, String> params, final boolean post, final ApiCallback callback);

}
