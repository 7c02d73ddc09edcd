package app.feed;

import android.os.Bundle;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.login.TPLoginServiceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A third-party login started without the login dialog (AccountManager.loginWithProvider): it keeps
 * the page's LoginViewModel, the platform, the state the web flow must send back and the start
 * time, takes the login router's token or error, and reports the outcome as "get_oauth_token".
 */
public final class LoginProviderContext implements LoginArgsProvider, PlatformLoginResultListener {
    public LoginViewModel viewModel;
    public String platform = "";
    /** The state the web flow must return together with its token. */
    public String expectedState = "";
    /** Uptime when the login started; the reported duration counts from it. */
    public long startTime;
    /** Runs the platform logins and calls back onEvent/onError once this is added as listener. */
    public final BindPromptManager loginRouter = TPLoginServiceImpl.getInstance().getLoginDelegate();

    /**
     * The web authorisation page of the platform, built by the login dialog's buildAuthUrl. Each
     * twitter URL draws a new state, which the web flow must send back with its token; platforms
     * other than twitter and vk get an empty string.
     */
    public String getAuthUrl(String platform) {
        if ("twitter".equals(platform)) {
            expectedState = AbstractLoginDialog.newOAuthState();
        }
        return AbstractLoginDialog.buildAuthUrl(platform, expectedState);
    }

    /**
     * isSuccess is 1 for success and 0 for failure. The event carries the same fields as the login
     * dialog's; errorMsg is not one of them.
     */
    public void notifyResult(int isSuccess, int errorCode, String errorMsg) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("enter_method", EnterFromConstants.enterMethod);
        params.put("enter_from", EnterFromConstants.enterFrom);
        params.put("enter_type", EnterFromConstants.ENTER_TYPE);
        params.put("duration", String.valueOf(SystemClock.uptimeMillis() - startTime));
        params.put("is_success", String.valueOf(isSuccess));
        params.put("error_code", String.valueOf(errorCode));
        params.put("platform", platform);
        params.put("is_register", "0");
        AppLogEventTracker.logMap("get_oauth_token", params);
    }

    /** The token arrived: the view model logs in with it and success is reported at once. */
    @Override
    public void onEvent(String platform, String accessToken, String tokenType, String expiresIn) {
        this.platform = platform;
        if (viewModel != null) {
            viewModel.loginWithPlatform(platform, accessToken, tokenType);
        }
        notifyResult(1, 0, "");
    }

    /**
     * The login failed: as the login dialog ends a failed login, the pending login's loading dialog
     * closes, the failure shows as a toast and is reported.
     */
    @Override
    public void onError(String platform, PlatformLoginException exception) {
        DualLoginTaskHolder.getDualLoginTask().dismiss();
        LoginViewModel.showToast(exception.getMessage());
        notifyResult(0, exception.code, exception.getMessage());
    }

    // Answered as the login dialog answers them: where the login was entered from, how, the entry
    // type, and no extra arguments.
    @Override
    public String getTitle() {
        return EnterFromConstants.enterFrom;
    }

    @Override
    public String getHint() {
        return EnterFromConstants.enterMethod;
    }

    @Override
    public String getEnterMethod() {
        return EnterFromConstants.ENTER_TYPE;
    }

    @Override
    public Bundle getExtras() {
        return null;
    }
}
