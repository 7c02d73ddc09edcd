package common;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

/** Receives the outcome of a third-party sign-in. */
public interface AuthResultListener {
    void onAuthResult(AuthResult result);
}
