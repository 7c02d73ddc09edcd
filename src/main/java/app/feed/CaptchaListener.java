package app.feed;

/** Receives the captcha SDK's status codes, events and session id and token. */
public interface CaptchaListener {
    void onStatus(int status);

    void onEvent(String event);

    void onSessionId(String sessionId);

    void onSessionToken(String sessionToken);
}
