/*
 * Bridge method named "loginFromH5" that sets the current user from identifiers passed by a web
 * page. It reads the user fields from the top-level parameters and falls back to a nested "data"
 * map when user_id or sec_uid is missing. If either is still empty, it shows a three-second toast
 * on the current activity and returns without answering the callback. Otherwise it builds a User,
 * hands it to the account service, returns to the feed, replies with an empty map and posts a
 * login_success event.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;

public final class LoginFromH5Method extends BaseBridgeMethod2 {

    public final String loginAction = "loginFromH5";

    @Override
    public final String getName() {
        return loginAction;
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {

        String userId = ParamUtils.getString(data, "user_id", "");
        String avatarUrl = ParamUtils.getString(data, "avatar_url", "");
        String uniqueId = ParamUtils.getString(data, "unique_id", "");
        String nickname = ParamUtils.getString(data, "nickname", "");
        String secUid = ParamUtils.getString(data, "sec_uid", "");

        if (userId.length() == 0 || secUid.length() == 0) {
            // The fallback replaces both ids together, even when one top-level id was present, and
            // absent fields become empty strings. For example, user_id "1" with no sec_uid and
            // data {user_id_str:"2", sec_user_id:"s"} yields "2" and "s".
            MapReader bodyParams = ParamUtils.getMap(data, "data");
            String bodyUserId = bodyParams != null ? bodyParams.getString("user_id_str") : null;
            userId = bodyUserId != null ? bodyUserId : "";
            String bodySecUid = bodyParams != null ? bodyParams.getString("sec_user_id") : null;
            secUid = bodySecUid != null ? bodySecUid : "";
        }

        // Only trigger login if user_id and sec_uid are not empty.
        if (userId.length() == 0 || secUid.length() == 0) {
            // On this path the callback is never answered; the toast appears only if an activity
            // is current.
            Activity activity = ActivityTracker.instance.getCurrentActivity();
            if (activity != null) {
                AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(activity);
                toastBuilder.bindLifecycle();
                toastBuilder.setDuration(3000L);
                toastBuilder.setTextRes(R.string.div);
                toastBuilder.show();
            }
            return;
        }

        User user = new User();
        user.uid = userId;
        user.avatarUrl = avatarUrl;
        user.uniqueId = uniqueId;
        user.nickname = nickname;
        user.secUid = secUid;

        IAccountService accountService = AccountManager.getAccountService();
        // The user is set first, so the login result (0) and the refresh that follow act on it.
        // With no account service these steps are skipped, but the feed return, reply and event
        // still happen.
        if (accountService != null) {
            accountService.setCurrentUser(user);
            accountService.onLoginResult(0);
            accountService.refreshLoginState();
        }

        LoginPanelManager.getInstance().backToFeed();

        sendResult(callback, new LinkedHashMap(), "");
        // The event carries the wall-clock time taken just after the reply and no extra payload.
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.post(new AdEvent("login_success", currentTimeMillis, null));
    }

}
