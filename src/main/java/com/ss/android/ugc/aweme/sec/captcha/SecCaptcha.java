package com.ss.android.ugc.aweme.sec.captcha;

/**
 * The captcha verifier's view of the signed-in session: CaptchaManager hands it the session id and
 * token each time they change, and verification requests are made for that session.
 */
public class SecCaptcha {
    public volatile String sessionId;
    public volatile String sessionToken;

    public void setSession(String sessionId, String sessionToken) {
        this.sessionId = sessionId;
        this.sessionToken = sessionToken;
    }
}
