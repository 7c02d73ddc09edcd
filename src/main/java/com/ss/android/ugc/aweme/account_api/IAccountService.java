package com.ss.android.ugc.aweme.account_api;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;

import app.feed.AccountCallback;
import app.feed.ActionListener;
import app.feed.CountryCallback;
import app.feed.FlushStateTask;
import app.feed.ForegroundListener;
import app.feed.LoginListener;
import app.feed.LoginPanelCallback;
import app.feed.LoginResultListener;
import app.feed.PageHandler;
import app.feed.PopupViewModel;
import app.feed.RecoverAccountCallback;
import app.feed.TaskExecutor;
import app.feed.ThreadPools;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.AgeGateInfo;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

/**
 * The account service: the signed-in user, login and logout, the login panel and the age gate.
 * AccountManager implements it; AccountManager.getInstance() hands out the registered one.
 */
public interface IAccountService {
    /** The home activity was created. What the account service did then is not known: nothing. */
    default void onMainCreate() {
    }

    /** The home activity resumed. What the account service did then is not known: nothing. */
    default void onMainResume() {
    }

    PageHandler createAccountRequest(Context context);

    /** The age gate handler for the given info (AccountManager answers an AgeGateHandler). */
    Object createAgeGateRequest(Context context, AgeGateInfo ageGateInfo);

    void scheduleLogoutTask();

    void runUserCallback(int result);

    void bindAweme(FragmentActivity activity, Aweme aweme);

    void setListenerRef(LoginListener listener);

    void registerCallback(AccountCallback callback);

    void setLoginCallback(ActionListener loginCallback);

    void login(ActionListener loginCallback, boolean isMobile, LoginPanelCallback panelCallback, Map<String, String> extras);

    void setResultListener(LoginResultListener listener);

    void addLogoutListener(ForegroundListener listener);

    void removeLogoutListener(ForegroundListener listener);

    void showCountryPicker(Context context, CountryCallback countryCallback);

    void submitAgeGateEdit(Context context, String str, String str2, String str3, String str4, String str5, String str6,
                           String str7, String str8, String str9, String str10, String str11);

    User getCurrentUser();

    void setCurrentUser(User user);

    void invokeReflectiveHook(String hookName);

    void setConfigValue(String key, String value);

    void loginWithProvider(String provider, Map<String, String> details, FragmentActivity activity);

    void waitForLogin(boolean isTimeout);

    void scheduleStringTask(String taskName);

    void setNativeLoginShown(boolean isShow);

    String getUid();

    void onLoginResult(int result);

    ActionListener getLoginCallback();

    long getNewUserLoginTime();

    List<?> getLoginMethods();

    void refreshLoginState();

    void loadUserSync();

    boolean isLoggedIn();

    boolean isSsoEnabled();

    boolean isAutoLoginEnabled();

    boolean shouldShowNativeDialog();

    boolean isUserLoaded();

    boolean isLoginDialogVisible();

    boolean isLoginFlagEnabled();

    boolean hasUser();

    boolean hasLoginPanelShowing();

    void postLoginEvent(int eventType);

    void markFirstLaunch();

    void scheduleLogoutReset();

    void tryAutoLogin();

    PopupViewModel createDefaultRequest();

    boolean isLoginAllowed();

    void openAccountSchema();

    void resetDelay();

    void showLoadingToast();

    void bindGoogleOneTap();

    void runAccountTask();

    // The forms callers use for the calls above.

    /** The delegate's name for postLoginEvent. */
    default void scheduleUserTask(int type) {
        postLoginEvent(type);
    }

    /** The delegate's name for hasLoginPanelShowing. */
    default boolean isLoginAvailable() {
        return hasLoginPanelShowing();
    }

    default User getCurUser() {
        return getCurrentUser();
    }

    default String getCurUserId() {
        return getUid();
    }

    default String getCurrentUserId() {
        return getUid();
    }

    default String getUserId() {
        return getUid();
    }

    default String getCurSecUid() {
        User user = getCurrentUser();
        return user == null ? null : user.secUid;
    }

    default boolean isLogin() {
        return isLoggedIn();
    }

    /** A login is required while no user is logged in. */
    default boolean isLoginRequired() {
        return !isLogin();
    }

    /** The default of the "allow duet" setting: on, as PublishPreferences reads it. */
    default boolean isDuetAllowedByDefault() {
        return true;
    }

    /** The current user as JSON, or null with no user. */
    default String getUserJson() {
        User user = getCurrentUser();
        return user == null ? null : new com.google.gson.Gson().toJson(user);
    }

    /** The page listener handed to the age gate: the account request for that context. */
    default PageHandler getAgeGateConfig(Context context) {
        return createAccountRequest(context);
    }

    /** The age gate handler for that context and the user's age gate info. */
    default app.feed.AgeGateHandler getAgeGateCallback(Context context, AgeGateInfo ageGateInfo) {
        return (app.feed.AgeGateHandler) createAgeGateRequest(context, ageGateInfo);
    }

    default void showLogin(ActionListener loginCallback, boolean isMobile, LoginPanelCallback panelCallback, Map<String, String> extras) {
        login(loginCallback, isMobile, panelCallback, extras);
    }

    default void setLoginResultListener(LoginResultListener listener) {
        setResultListener(listener);
    }

    default void addForegroundListener(ForegroundListener listener) {
        addLogoutListener(listener);
    }

    /** A listener told of login and logout (the same list as addLogoutListener). */
    default void addListener(ForegroundListener listener) {
        addLogoutListener(listener);
    }

    /** Same list as addListener: told of every login and logout. */
    default void registerListener(ForegroundListener listener) {
        addLogoutListener(listener);
    }

    default void removeListener(ForegroundListener listener) {
        removeLogoutListener(listener);
    }

    /** Logs out with the given reason code. */
    default void logout(int reason) {
        runUserCallback(reason);
    }

    /** Logs out for the given reason: the user callbacks get the reason, then the account logs out (status 1). */
    default void notifyLogout(int reason) {
        runUserCallback(reason);
        onLoginResult(1);
    }

    /** Hands a dialog's result code to the user callbacks, as runUserCallback does. */
    default void dispatchResult(int result) {
        runUserCallback(result);
    }

    /** Runs the launch check-in. */
    default void checkIn() {
        scheduleLogoutTask();
    }

    default void syncLoginState() {
        refreshLoginState();
    }

    default boolean isAgeGateShown() {
        return isLoginFlagEnabled();
    }

    default void setAgeGateUser(User user) {
        setCurrentUser(user);
    }

    default PopupViewModel getAgeGateViewModel() {
        return createDefaultRequest();
    }

    default boolean supportsLoginPanel() {
        return shouldShowNativeDialog();
    }

    default void setAweme(FragmentActivity activity, Aweme aweme) {
        bindAweme(activity, aweme);
    }

    /** Fetches the signed-in user's profile again on a pool thread (ProfileRepository.syncUserInfo). */
    default void syncUser() {
        TaskExecutor.execute(FlushStateTask.INSTANCE, ThreadPools.getExecutor(), null);
    }

    /**
     * Opens the account recovery flow from a web page (x.openLynxAsync). The recovery is done by
     * the sign-in server, which is not part of the app: no account is recovered.
     */
    default void recoverAccount(Context context, RecoverAccountCallback callback) {
        callback.onResult(false);
    }

    /**
     * Whether signing in is barred for now (ComplianceCallback then leaves the login guide's
     * compliance step alone). The sign-in server that would bar it is not part of the app: no.
     */
    default boolean isLoginBlocked() {
        return false;
    }
}
