package common;

import android.os.Bundle;

import app.feed.AuthError;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

/**
 * Collects the parts of one sign-in outcome for a provider and an action type (1 login,
 * 2 logout), then builds the AuthResult.
 */
public final class AuthResultBuilder {
    public boolean success;
    public AuthError error;
    public String authToken;
    public String platformName;
    public String accountId;
    public String nickname;
    public long expiresAt;
    public int loginType;
    public Bundle extras;

    public AuthResultBuilder(String platformName, int loginType) {
        this.platformName = platformName;
        this.loginType = loginType;
    }

    public AuthResult build() {
        return new AuthResult(this, (byte) 0);
    }
}
