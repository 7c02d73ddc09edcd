/*
 * Runs x.openLynxAsync, which opens a page and later delivers that page's result to the caller.
 * The static callbacks map links the two calls: "open" stores the caller's callback under
 * callback_key and routes the schema. A later "resolve" with the same key forwards its params to
 * that stored callback and removes it. "openHalfDialog" hands the key and callback to a panel
 * callback instead, and one fixed schema is served by account recovery. Every path needs a
 * non-empty callback_key.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OpenLynxAsyncMethod extends BaseBridgeMethod2 {
    /**
     * Shared by all instances and threads. An "open" with a key already in use replaces the
     * earlier callback, so "resolve" reaches only the latest one.
     */
    public static final ConcurrentHashMap<String, MapListener> callbacks = new ConcurrentHashMap<>();

    @Override
    public String getName() {
        return "x.openLynxAsync";
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        String string = ParamUtils.getString(bridgeParams, "callback_key", "");
        Map<String, Object> map3 = null;
        // This check runs first, so even the account-recovery schema needs a key.
        if (string.length() == 0) {
            sendResponse(resultCallback, -3, "x.openLynxAsync missing callbak_key.", new LinkedHashMap());
            return;
        }
        // The account recovery page is opened natively instead of through the router
        if (TextUtils.equals(bridgeParams.getString("schema"),
                "aweme://lynxview/?surl=https%3A%2F%2Fcdn.example%2Fpages%2Fphone_or_email%2Ftemplate.js&thread_strategy=2&only_region_list=true&enter_from=h5&callback_key=recover_account&area_code=1")) {
            // Recovery replies through RecoverAccountCallback. A null context or a null account
            // service gets code 0 instead.
            Context context = getService(Context.class);
            if (context != null) {
                IAccountService accountService = AccountManager.getAccountService();
                if (accountService != null) {
                    accountService.recoverAccount(context, new RecoverAccountCallback(resultCallback));
                } else {
                    sendResponse(resultCallback, 0, "account service is null", new LinkedHashMap());
                }
                return;
            }
            sendResponse(resultCallback, 0, "context is null", new LinkedHashMap());
            return;
        }
        String string3 = ParamUtils.getString(bridgeParams, "action", "");
        int hashCode = string3.hashCode();
        // The hash narrows the action and equals confirms it. Anything unmatched falls through to
        // the -3 reply.
        if (hashCode != -1893227195) {
            if (hashCode != 3417674) {
                if (hashCode == 1097368044 && string3.equals("resolve")) {
                    // A resolve with no stored callback, because the key was never opened or was
                    // already resolved, gets -5.
                    MapListener resultCallback2 = callbacks.get(string);
                    if (resultCallback2 != null) {
                        // The resolving caller is acknowledged first. The opener then gets all of
                        // resolve's own params as a map, including action and callback_key, or an
                        // empty map when there are none. The entry is then removed, so a second
                        // resolve fails.
                        sendResult(resultCallback, new LinkedHashMap(), "");
                        Map<String, Object> map = ParamUtils.toMap(bridgeParams);
                        sendResult(resultCallback2, !AgeGateUtils.isNotEmpty(map) || map == null ? new LinkedHashMap() : map, "");
                        callbacks.remove(string);
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("callback is null (method = x.openLynxAsync; action = ");
                    sb.append(string3);
                    sb.append(')');
                    sendResponse(resultCallback, -5, sb.toString(), new LinkedHashMap());
                    return;
                }
            } else if (string3.equals("open")) {
                // The callback is stored before routing, and the opener gets no reply now. Its
                // reply comes from a later resolve.
                callbacks.put(string, resultCallback);
                MapReader map2 = bridgeParams.getMap("params");
                if (map2 != null) {
                    map3 = ParamUtils.toMap(map2);
                }
                Uri.Builder buildUpon = Uri.parse(bridgeParams.getString("schema")).buildUpon();
                if (map3 != null) {
                    for (Map.Entry<String, Object> entry : map3.entrySet()) {
                        buildUpon.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                String uri = buildUpon.toString();
                AppRouter.INSTANCE.open(uri);
                return;
            }
        } else if (string3.equals("openHalfDialog")) {
            // The half dialog gets the key and the caller's callback and replies through them, so
            // nothing is sent here.
            PanelOpenHandler.openPanel(bridgeParams, new OpenLynxHalfDialogCallback(string, resultCallback));
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("action not support (method = x.openLynxAsync; action = ");
        sb2.append(string3);
        sb2.append(')');
        sendResponse(resultCallback, -3, sb2.toString(), new LinkedHashMap());
    }
}
