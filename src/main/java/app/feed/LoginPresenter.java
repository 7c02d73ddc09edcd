package app.feed;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

import common.AuthResultBuilder;

/**
 * Drives one Facebook sign-in for the bind prompt; FacebookLoginCallback destroys it once the
 * outcome is reported. toAuthResult turns a sign-in result into the AuthResult the friends service
 * takes.
 */
public class LoginPresenter {
    public boolean destroyed;

    /** A successful "facebook" login (type 1) for the signed-in account's user id. */
    public static AuthResult toAuthResult(LoginResult result) {
        AuthResultBuilder builder = new AuthResultBuilder("facebook", 1);
        builder.success = true;
        builder.accountId = result.data != null && result.data.userId != null ? result.data.userId : "";
        return builder.build();
    }

    public void onDestroy() {
        destroyed = true;
    }
}
