/*
 * Gathers the values used to check whether the account's user id matches the ids saved around
 * login. Login-hook data (uid, log id, request URL, timestamp, saved flag) comes from one lazily
 * obtained Keva store, a user id from a second store, and the current uid from the account
 * service. logUidIssue packs them all into one "check_uid_issue" event, and loading the class
 * registers a logout listener.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

public final class LoginUtils {
    /**
     * Fourteen passport endpoint paths covering login, registration and password-reset flows.
     */
    public static final List<String> loginPaths = MutableListUtils.of("/passport/mobile/sms_login_only/", "/passport/user/login/", "/passport/auth/login_only/", "/passport/device/one_login/", "/passport/mobile/chain_login/", "/passport/app/email/code_login/", "/passport/email/register/v2/", "/passport/mobile/sms_login_continue/", "/passport/auth/login/", "/passport/password/reset_by_email_ticket/", "/passport/password/reset_by_ticket/", "/passport/password/forced_reset_by_email_ticket/", "/passport/password/forced_reset_by_mobile_ticket/", "/passport/email/register_verify_login/");
    /**
     * Two separate lazily created stores: this one backs the key_login_* getters, and lazyUserKeva
     * backs getUserId.
     */
    public static final LazyFactoryValue lazyKeva = LazyFactory.create(LambdaPool.get(181));
    public static final LazyFactoryValue lazyUserKeva = LazyFactory.create(LambdaPool.get(180));

    static {
        // Runs once, at class initialization, so the logout listener is attached before any method
        // here first runs.
        AccountManager.getAccountService().addLogoutListener(new LoginCacheCleaner());
    }

    public static Keva getKeva() {
        return (Keva) lazyKeva.getValue();
    }

    /**
     * Returns "" when there is no header map, no "x-tt-logid" entry, or a value that is not a
     * String (an Integer 123 also gives ""), so callers never get null.
     */
    public static String getLogId(HttpResponse httpResponse) {
        Object logId;
        Map map = httpResponse.header;
        if (map != null) {
            logId = map.get("x-tt-logid");
        } else {
            logId = null;
        }
        String result = (String) (logId instanceof String ? logId : null);
        return result == null ? "" : result;
    }

    /**
     * Every argument is a String, so callers must keep this positional order: accountKevaUid is
     * second to last here, yet it is logged right after account_uid.
     */
    public static void logUidIssue(String scene, ErrorCode errorCode, String profileSelfUid, String accountUid, String loginHookUid, String loginHookUrl, String loginHookLogId, String loginTimestamp, String profileSelfLogId, String profileSelfTimestamp, String loginDataSaved, String accountKevaUid, String checkJsbTimestamp) {
        EventParams eventParams = new EventParams();
        eventParams.put("scene", scene);
        eventParams.put("code", errorCode.code);
        eventParams.put("message", errorCode.message);
        eventParams.put("profile_self_uid", profileSelfUid);
        eventParams.put("account_uid", accountUid);
        eventParams.put("account_keva_uid", accountKevaUid);
        eventParams.put("login_hook_uid", loginHookUid);
        eventParams.put("login_hook_url", loginHookUrl);
        eventParams.put("login_hook_logid", loginHookLogId);
        eventParams.put("login_timestamp", loginTimestamp);
        eventParams.put("profile_self_logid", profileSelfLogId);
        eventParams.put("profile_self_timestamp", profileSelfTimestamp);
        eventParams.put("login_data_saved", loginDataSaved);
        eventParams.put("check_jsb_timestamp", checkJsbTimestamp);
        AppLogEventTracker.logMap("check_uid_issue", eventParams.map);
    }

    /**
     * Returns null, not "", when the account service or its current user is missing, unlike the
     * stored-value getters below.
     */
    public static String getCurrentUid() {
        IAccountService accountService = AccountManager.getAccountService();
        User user = null;
        if (accountService != null) {
            user = accountService.getCurrentUser();
        }
        if (user != null) {
            return user.getUid();
        }
        return null;
    }

    /**
     * Each key_login_* getter returns "" for a missing key, except getLoginDataSaved, whose
     * default is "0".
     */
    public static String getLoginUid() {
        return getKeva().getString("key_login_uid", "");
    }

    public static String getLoginLogId() {
        return getKeva().getString("key_login_log_id", "");
    }

    public static String getRequestUrl() {
        return getKeva().getString("key_request_url", "");
    }

    public static String getLoginTimestamp() {
        return getKeva().getString("key_login_timestamp", "");
    }

    public static String getLoginDataSaved() {
        return getKeva().getString("key_login_data_saved", "0");
    }

    public static String getUserId() {
        // Reads the second store, not the one getKeva returns.
        return ((Keva) lazyUserKeva.getValue()).getString("user_id", "");
    }
}
