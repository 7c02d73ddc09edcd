/*
 * Bridge method named "loginWithPlatform" that starts a login through the account service for the
 * requested platform, passing enter_from and enter_method as extras. The context must resolve to a
 * FragmentActivity; otherwise it replies with code 0 and does nothing else.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class LoginWithPlatformMethod extends BaseBridgeMethod2 {

    public final String loginAction = "loginWithPlatform";

    @Override
    public final String getName() {
        return loginAction;
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {

        Context context = (Context) getService(Context.class);
        Activity activity = ActivityUtils.getActivity(context);

        if (activity == null || !(activity instanceof FragmentActivity)) {
            sendResponse(callback, 0, "context is null", new LinkedHashMap());
            return;
        }

        // An absent platform is passed on as an empty string; it is not validated here.
        String platform = ParamUtils.getString(data, "platform", "");

        IAccountService accountService = AccountManager.getAccountService();
        if (accountService != null) {
            Map extras = MapUtils.mapOf(
                new Pair<>("enter_from", ParamUtils.getString(data, "enter_from", "")),
                new Pair<>("enter_method", ParamUtils.getString(data, "enter_method", ""))
            );
            accountService.loginWithProvider(platform, extras, (FragmentActivity) activity);
        }

        // This reply is sent right after the login is started, so it does not report the login
        // outcome. It is also sent when no account service exists.
        sendResult(callback, new LinkedHashMap(), "");
    }

}
