/*
 * Implements PassportHost for token handling. It supplies the application context, a fixed app id
 * and the login state from AccountManager. HTTP requests run as TokenApiRequestTask on the shared
 * thread-pool executor, and token events are logged through AsyncMonitor.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenApiBridge implements PassportHost {
    @Override
    public final Context getContext() {
        return AppEnvironmentHolder.application;
    }

    @Override
    public final void trackEvent(String event, String message) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("title", event);
        json.put("msg", message);
        AsyncMonitor.logEvent("ultra_tt_token_self_check", json, null, null);
    }

    @Override
    public final void sendRequest(String url, Map<String, String> params, Map<String, String> headers, boolean isGet, ApiCallback callback) {
        TaskExecutor.execute(
                new TokenApiRequestTask(url, headers, params, isGet, callback),
                ThreadPools.getExecutor(),
                null
        );
    }

    @Override
    public final void trackJsonEvent(String type, JSONObject payload) throws JSONException {
        // A null event type is dropped without logging. A "tt_token_change" event also marks the
        // channel job scheduler dirty before it is logged.
        if (type == null) return;

        if (type.equals("tt_token_change")) {
            ChannelJobScheduler.INSTANCE.setDirty(true);
        }
        if (payload != null) {
            // The type is written into the payload as "token_event"; a null payload is logged as
            // is.
            payload.put("token_event", type);
        }
        AsyncMonitor.logEvent("ultra_tt_token", payload, null, null);
    }

    @Override
    public final String getAppId() {
        return "api.host.example";
    }

    @Override
    public final boolean isLoggedIn() {
        return AccountManager.getInstance().hasUser();
    }
}
