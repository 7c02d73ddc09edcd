/*
 * Builds request parameters from four pairs. inboxExpOpen is always true, hasLoggedIn is the
 * account service's login answer, userID is the current user id, and netType is the name of the
 * network type for the context. Without an account service, hasLoggedIn is an empty string instead
 * of a Boolean, and a null user id becomes empty.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.Map;

import kotlin.Pair;

public final class UserNetworkParams {
    public static Map<String, Object> buildAccountParams(Context context) {
        IAccountService accountService = AccountManager.getAccountService();
        String currentUserId = "";
        Object loginStatus;
        if (accountService != null) {
            loginStatus = accountService.isLogin();
            String userId = accountService.getCurUserId();
            if (userId != null) {
                currentUserId = userId;
            }
        } else {
            loginStatus = "";
        }
        // A null context falls back to the application held by AppEnvironmentHolder, so the
        // network lookup always receives a context object.
        if (context == null) {
            context = AppEnvironmentHolder.application;
        }
        String networkType = NetworkTypeResolver.getNetworkType(context).name();
        Pair[] pairs = new Pair[]{new Pair("inboxExpOpen", Boolean.valueOf(true)), new Pair("hasLoggedIn", loginStatus), new Pair("userID", currentUserId), new Pair("netType", networkType)};
        return MapUtils.toMap(pairs);
    }
}
