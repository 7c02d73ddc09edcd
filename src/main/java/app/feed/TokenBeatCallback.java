/*
 * Handles the reply to a token heartbeat sent for a TokenManager. Success and error both clear
 * owner.beating, mark "first_beat" in the token store the first time, and queue message 1000 on
 * the owner's handler after hostConfig.beatIntervalMs for the next beat. An error named
 * session_expired sends a tt_token_logout event and, if tokens are enabled and the user is logged
 * in, clears the token and requests a logout. Other errors are reported and may record state on
 * the owner, and any exception goes to AccountSdkErrorReporter.report.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.token.AuthTokenMultiProcessSharedProvider.TokenStoreEditor;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenBeatCallback implements ApiCallback {
    public TokenManager owner;
    public String url;

    public TokenBeatCallback(TokenManager owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onSuccess(ApiCallbackResponse response) {
        try {
            // Cleared first so an exception later in this method still leaves beating false.
            this.owner.beating = false;
            // Queued before the first-beat bookkeeping, so a failing store edit does not stop the
            // next beat.
            this.owner.handler.sendEmptyMessageDelayed(1000, this.owner.hostConfig.beatIntervalMs);
            // firstBeat flips once per owner, and the mark is persisted only when a token store
            // exists.
            if (this.owner.firstBeat) {
                this.owner.firstBeat = false;
                if (this.owner.tokenStore != null) {
                    TokenStoreEditor storeEditor = this.owner.tokenStore.edit();
                    storeEditor.mark("first_beat");
                    storeEditor.apply();
                }
            }
        } catch (Exception e) {
            AccountSdkErrorReporter.report(e);
        }

    }

    @Override
    public final void onError(ApiCallbackResponse response) {
        try {
            this.owner.beating = false;
            String errorDesc = null;
            String serverLogId = null;
            // Without response data errorDesc stays null, so the check below treats the reply as a
            // non-expiry error.
            if (response.data != null) {
                errorDesc = response.data.optString("error_name");
                serverLogId = response.data.optString("log_id");
            }

            if (!"session_expired".equalsIgnoreCase(errorDesc)) {
                String message;
                // A 400 only goes to the host's trackEvent, skipping the tt_token_beat event and
                // configJson.
                if (response.errorCode == 400) {
                    message = "SDK self-check failed:" + response.errorMessage + ";please check network interceptor work fine";
                    if (AccountSdk.host != null) {
                        AccountSdk.host.trackEvent("token sdk status error", message);
                    }
                } else {
                    String msg;
                    // A null detail message becomes "", so the report and the Not Found check get
                    // a non-null string.
                    if (response.detailErrorMessage != null) {
                        msg = response.detailErrorMessage;
                    } else {
                        msg = "";
                    }

                    int code = response.errorCode;

                    try {
                        JSONObject errorReport = new JSONObject();
                        errorReport.put("error_code", code);
                        errorReport.put("error_code_msg", msg);
                        // extra is always an empty string here.
                        errorReport.put("extra", (new StringBuilder()).toString());
                        AccountSdkErrorReporter.sendEvent("tt_token_beat", errorReport);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only the first error is kept; later ones leave an existing configJson
                    // unchanged.
                    if (this.owner.configJson == null) {
                        this.owner.configJson = new JSONObject();
                        this.owner.configJson.put("error_code", response.errorCode);
                        this.owner.configJson.put("error_detail_msg", msg);
                    }

                    // Matching ignores case, so "not found" also resets configLoaded.
                    if ("Not Found".equalsIgnoreCase(msg)) {
                        this.owner.configLoaded = false;
                    }
                }
            } else {
                ArrayList<Object> extras = new ArrayList<>();
                if (!TextUtils.isEmpty(serverLogId)) {
                    extras.add(new StringPair("X-TT-LOGID", serverLogId));
                }
                TokenManager owner = this.owner;
                String url = this.url;
                // Read before the token is cleared below, so the event reports the login state at
                // the time of expiry.
                boolean isLogin = AccountSdk.isLoggedIn();

                try {
                    String logId = "";
                    StringBuilder builder = new StringBuilder();
                    if (!extras.isEmpty()) {
                        // A pair keyed X-TT-LOGID, ignoring case, supplies the log id; any other
                        // non-null entry is joined with ";" into the extra string.
                        for (Object o : extras) {
                            if (o instanceof StringPair) {
                                if ("X-TT-LOGID".equalsIgnoreCase(((StringPair) o).first))
                                    logId = ((StringPair) o).second;
                            } else if (o != null) {
                                builder.append(o.toString()).append(";");
                            }
                        }
                    }

                    String extraString = builder.toString();
                    String path = AccountSdkErrorReporter.getPath(url);

                    try {
                        JSONObject extra = new JSONObject();
                        // Empty logid, urlpath and extra values are left out of the event.
                        if (!TextUtils.isEmpty(logId))
                            extra.put("logid", logId);
                        if (!TextUtils.isEmpty(path))
                            extra.put("urlpath", path);
                        extra.put("sdkVersion", 2);
                        if (!TextUtils.isEmpty(extraString))
                            extra.put("extra", extraString);
                        extra.put("passport-sdk-version", 30990);
                        extra.put("user_was_login", (isLogin ? "1" : "0"));
                        extra.put("result", 0);
                        AccountSdkErrorReporter.sendEventImmediate("tt_token_logout", extra);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    AccountSdkErrorReporter.report(e);
                }

                // Login is checked again here; with TokenManager.enabled false nothing is cleared
                // and no logout is sent.
                if (TokenManager.enabled && AccountSdk.isLoggedIn()) {
                    owner.clearToken();
                    if (AccountSdk.listener != null) {
                        AccountSdk.listener.onSuccess();
                    }

                    HashMap session = new HashMap();
                    session.put("logout_from", "sdk_expired_logout");
                    // The host part comes from getAppIdValue, and the request carries
                    // logout_from=sdk_expired_logout.
                    String message = (new StringBuilder("https://")).append(AccountSdk.getAppIdValue()).append("/passport/user/logout/").toString();
                    // On success, LogoutReasonCallback hands sdk_expired_logout to the listener's
                    // onFailure.
                    AccountSdk.sendRequest(message, null, session, false, new LogoutReasonCallback("sdk_expired_logout"));
                }
            }

            // Unlike onSuccess, the first-beat mark is written here only when the response carried
            // data.
            if (this.owner.firstBeat && response.data != null) {
                this.owner.firstBeat = false;
                if (this.owner.tokenStore != null) {
                    TokenStoreEditor e = this.owner.tokenStore.edit();
                    e.mark("first_beat");
                    e.apply();
                }
            }

            // Runs after every error branch, but an exception thrown earlier in the try skips it
            // and is only reported.
            this.owner.handler.sendEmptyMessageDelayed(1000, this.owner.hostConfig.beatIntervalMs);
        } catch (Exception e) {
            AccountSdkErrorReporter.report(e);
        }

    }
}
