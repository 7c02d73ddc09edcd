/*
 * Exposes the account service interface through one shared instance that forwards each call,
 * argument for argument, to the implementation AccountManager.getInstance() returns when an
 * instance is built. Beyond forwarding, it stores the last value passed to notifyState and derives
 * a region code from the current user. The delegate is captured once in a final field, so a later
 * change in what AccountManager.getInstance() returns is not seen here. Forwarding methods
 * dereference the delegate without a check, so callers rely on isEnabled() being true before using
 * them.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.AgeGateInfo;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

public final class AccountServiceDelegate implements IAccountService {


  /**
   * Built during class initialization, which also runs the field initializer below, so
   * AccountManager is queried at that moment.
   */
  public static final AccountServiceDelegate instance = new AccountServiceDelegate();

  /** The last account state notified (AppLaunchListener: 21 on a first launch with no service); 0 before any. */
  public volatile int notifiedState;

  /**
   * Only stores the value; because the field is volatile, a write on one thread is visible to
   * reads on other threads without locking.
   */
  public void notifyState(int state) {
    this.notifiedState = state;
  }
  /**
   * Final, so every forwarding method in this class reaches the same implementation for the life
   * of the instance.
   */
  public final IAccountService delegate = AccountManager.getInstance();

  /**
   * Makes the account service ready before the login guide uses it: the first call sets up the
   * shared instance and its delegate. Returns the shared instance.
   */
  public static AccountServiceDelegate prepare() {
    return instance;
  }

  /**
   * From here on, each override passes its arguments and result straight through with no checks,
   * caching or thread switching, so behavior, threading and exceptions are those of the delegate.
   */
  @Override
  public PageHandler createAccountRequest(Context context) {
    return delegate.createAccountRequest(context);
  }

  @Override
  public Object createAgeGateRequest(Context context,
                                         AgeGateInfo ageGateInfo) {
    return delegate.createAgeGateRequest(context, ageGateInfo);
  }

  @Override
  public void scheduleLogoutTask() {
    delegate.scheduleLogoutTask();
  }

  @Override
  public void runUserCallback(int result) {
    delegate.runUserCallback(result);
  }

  @Override
  public void bindAweme(FragmentActivity activity, Aweme aweme) {
    delegate.bindAweme(activity, aweme);
  }

  @Override
  public void setListenerRef(LoginListener listener) {
    // Listener and callback registrations are not kept here; only the delegate holds them, so it
    // alone decides their lifetime and how duplicates are treated.
    delegate.setListenerRef(listener);
  }

  @Override
  public void registerCallback(AccountCallback callback) {
    delegate.registerCallback(callback);
  }

  @Override
  public void setLoginCallback(ActionListener loginCallback) {
    delegate.setLoginCallback(loginCallback);
  }

  @Override
  public void login(ActionListener loginCallback,
                    boolean isMobile,
                    LoginPanelCallback panelCallback,
                    Map<String, String> extras) {

    // extras is passed as the same Map object, so any change the delegate makes to it is visible
    // to the caller.
    delegate.login(loginCallback, isMobile, panelCallback, extras);
  }

  @Override
  public void setResultListener(LoginResultListener listener) {
    delegate.setResultListener(listener);
  }

  @Override
  public void addLogoutListener(ForegroundListener listener) {
    // Adding here and removing in removeLogoutListener both go to the same delegate, so the pair
    // stays consistent.
    delegate.addLogoutListener(listener);
  }

  @Override
  public void showCountryPicker(Context context, CountryCallback countryCallback) {
    delegate.showCountryPicker(context, countryCallback);
  }

  @Override
  public void submitAgeGateEdit(Context context,
                                String str,
                                String str2,
                                String str3,
                                String str4,
                                String str5,
                                String str6,
                                String str7,
                                String str8,
                                String str9,
                                String str10,
                                String str11) {
    // All eleven strings are passed in the order they arrive; reordering them here would silently
    // change which value the delegate receives in each slot.
    delegate.submitAgeGateEdit(context,
                               str, str2, str3, str4, str5, str6,
                               str7, str8, str9, str10, str11);
  }

  @Override
  public void setCurrentUser(User user) {
    delegate.setCurrentUser(user);
  }

  @Override
  public void invokeReflectiveHook(String hookName) {
    delegate.invokeReflectiveHook(hookName);
  }

  @Override
  public void setConfigValue(String key,
                             String value) {
    delegate.setConfigValue(key, value);
  }

  @Override
  public void loginWithProvider(String provider,
                                Map<String, String> details,
                                FragmentActivity activity) {
    delegate.loginWithProvider(provider, details, activity);
  }

  @Override
  public void waitForLogin(boolean isTimeout) {
    delegate.waitForLogin(isTimeout);
  }

  @Override
  public User getCurrentUser() {
    return delegate.getCurrentUser();
  }

  /** The region the signed-in account is registered in (its account_region); null with no user. */
  public String getRegionCode() {
    // The user is fetched from the delegate on every call, so the result follows the delegate's
    // current user and is never cached.
    User user = getCurrentUser();
    return user == null ? null : user.accountRegion;
  }

  @Override
  public void scheduleUserTask(int type) {
    delegate.scheduleUserTask(type);
  }

  @Override
  public void postLoginEvent(int eventType) {
    delegate.postLoginEvent(eventType);
  }

  @Override
  public void removeLogoutListener(ForegroundListener listener) {
    delegate.removeLogoutListener(listener);
  }

  @Override
  public void scheduleStringTask(String taskName) {
    delegate.scheduleStringTask(taskName);
  }

  @Override
  public void setNativeLoginShown(boolean isShow) {
    delegate.setNativeLoginShown(isShow);
  }

  @Override
  public String getUid() {
    return delegate.getUid();
  }

  @Override
  public void onLoginResult(int result) {
    delegate.onLoginResult(result);
  }

  @Override
  public ActionListener getLoginCallback() {
    // Returns the delegate's callback, not a copy stored here, since setLoginCallback also writes
    // only to the delegate.
    return delegate.getLoginCallback();
  }

  @Override
  public long getNewUserLoginTime() {
    return delegate.getNewUserLoginTime();
  }

  @Override
  public List<?> getLoginMethods() {
    return delegate.getLoginMethods();
  }

  @Override
  public void refreshLoginState() {
    delegate.refreshLoginState();
  }

  @Override
  public void loadUserSync() {
    delegate.loadUserSync();
  }

  /** Whether there is an account service to forward to: false when AccountManager gave none. */
  public boolean isEnabled() {
    // Does not dereference delegate, so it works even when the forwarding methods would throw
    // NullPointerException.
    return delegate != null;
  }

  @Override
  public boolean isLoggedIn() {
    return delegate.isLoggedIn();
  }

  @Override
  public boolean isSsoEnabled() {
    return delegate.isSsoEnabled();
  }

  @Override
  public boolean isAutoLoginEnabled() {
    return delegate.isAutoLoginEnabled();
  }

  @Override
  public boolean shouldShowNativeDialog() {
    return delegate.shouldShowNativeDialog();
  }

  @Override
  public boolean isUserLoaded() {
    return delegate.isUserLoaded();
  }

  @Override
  public boolean isLoginDialogVisible() {
    return delegate.isLoginDialogVisible();
  }

  @Override
  public boolean isLoginFlagEnabled() {
    return delegate.isLoginFlagEnabled();
  }

  @Override
  public boolean hasUser() {
    return delegate.hasUser();
  }

  @Override
  public boolean isLoginAvailable() {
    return delegate.isLoginAvailable();
  }

  @Override
  public boolean hasLoginPanelShowing() {
    return delegate.hasLoginPanelShowing();
  }

  @Override
  public void markFirstLaunch() {
    delegate.markFirstLaunch();
  }

  @Override
  public void scheduleLogoutReset() {
    delegate.scheduleLogoutReset();
  }

  @Override
  public void tryAutoLogin() {
    delegate.tryAutoLogin();
  }

  @Override
  public PopupViewModel createDefaultRequest() {
    return delegate.createDefaultRequest();
  }

  @Override
  public boolean isLoginAllowed() {
    return delegate.isLoginAllowed();
  }

  @Override
  public boolean isLoginBlocked() {
    return delegate.isLoginBlocked();
  }

  @Override
  public void openAccountSchema() {
    delegate.openAccountSchema();
  }

  @Override
  public void resetDelay() {
    delegate.resetDelay();
  }

  @Override
  public void showLoadingToast() {
    delegate.showLoadingToast();
  }

  @Override
  public void bindGoogleOneTap() {
    delegate.bindGoogleOneTap();
  }

  @Override
  public void runAccountTask() {
    delegate.runAccountTask();
  }

  /**
   * Public, so instances besides the shared one can exist, and each captures
   * AccountManager.getInstance() on its own.
   */
  public AccountServiceDelegate() {
  }
}
