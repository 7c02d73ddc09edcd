package app.feed;

import android.accounts.AccountManager;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class LoginEventSender {
    /**
     * Counts accounts of type com.google. A result of -1 means the lookup threw, which callers can
     * tell apart from a real zero.
     */
    public static int getGoogleAccountCount() {
        try {
            return AccountManager.get(AppEnvironmentHolder.application).getAccountsByType("com.google").length;
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Each report method builds a request and hands it to submitAsync on the tracker executor.
     * Argument order differs from the request constructor's, so match positions with care.
     */
    public static void reportLoginResult(int i, String str, int i2, String str2, String str3, String str4) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new SmsEventRequest(str, i2, str2, i, str3, str4));
    }

    public static void reportLoginError(int i, String str, String str2) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new LoginErrorRequest(str, str2, i));
    }

    public static void reportAwemeEvent(Aweme aweme, Boolean bool, LoginArgsProvider loginArgsProvider, Map<String, ? extends Object> map) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new AwemeEventRequest(map, loginArgsProvider, bool, aweme));
    }

    public static void reportAwemeClick(Aweme aweme, Boolean bool, String str, LoginArgsProvider loginArgsProvider, boolean z, boolean z2) {
        // The session token is cleared and the click time stamped before queuing, so both take
        // effect right away even though the report runs later.
        LoginChecker.sessionToken = "";
        PassportFlowHelper.lastClickTime = System.currentTimeMillis();
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new AwemeClickRequest(loginArgsProvider, str, bool, z, aweme, z2));
    }

    public static void reportAwemeShow(Aweme aweme, boolean z, int i, String str, LoginArgsProvider loginArgsProvider, boolean z2) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new AwemeShowRequest(aweme, loginArgsProvider, z, i, str, z2));
    }

    public static void reportAwemeEnter(Aweme aweme, boolean z, LoginArgsProvider loginArgsProvider, Map<String, ? extends Object> map) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new AwemeEnterRequest(map, loginArgsProvider, z, aweme));
    }

    public static void reportStatus(boolean z, BaseAccountFragment baseAccountFragment) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new StatusRequest(baseAccountFragment, z));
    }

    public static void reportSelection(boolean z, String str, String str2, String str3, int i) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new SelectionRequest(str, str2, str3, z, i));
    }

    /**
     * Plain stand-in for the outside event log's sign-in failure event (a sign-in or sign-up that
     * failed with errorCode, with the platform, the page's entry point and the item that led to
     * it): its name appears nowhere in the tree, so nothing is logged.
     */
    public static void reportAwemeResult(Aweme aweme, boolean isRegister, int errorCode, String platform, LoginArgsProvider args, boolean fromCache) {
    }

    /** The same sign-in failure event as reportAwemeResult, by the name the login callbacks call. */
    public static void send(Aweme aweme, boolean isRegister, int errorCode, String platform, LoginArgsProvider args, boolean fromCache) {
        reportAwemeResult(aweme, isRegister, errorCode, platform, args, fromCache);
    }

    /** The same sign-in failure event as reportAwemeResult (email sign-in errors, EmailAuthCallback). */
    public static void sendAuthEvent(Aweme aweme, boolean isRegister, int errorCode, String platform, LoginArgsProvider args, boolean fromCache) {
        reportAwemeResult(aweme, isRegister, errorCode, platform, args, fromCache);
    }

    /** The same sign-in failure event as reportAwemeResult (one-tap login, platform "one_login_..."). */
    public static void reportLoginAttempt(Aweme aweme, boolean isRegister, int errorCode, String platform, LoginArgsProvider args, boolean fromCache) {
        reportAwemeResult(aweme, isRegister, errorCode, platform, args, fromCache);
    }

    public static void reportAwemeExtra(Aweme aweme, Boolean bool, LoginArgsProvider loginArgsProvider, Map<String, ? extends Object> map) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new AwemeExtraRequest(map, loginArgsProvider, bool, aweme));
    }
}
