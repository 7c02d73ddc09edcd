package app.feed;

/**
 * Registered by CaptchaManager when it loads: on every login and logout the captcha listener is
 * told the status for the new account state (CaptchaManager.checkRegion, which nothing else calls).
 */
public final class AccountChangeListener implements ForegroundListener {

    @Override
    public void onAccountLogin() {
        CaptchaManager.checkRegion();
    }

    @Override
    public void onAccountLogout() {
        CaptchaManager.checkRegion();
    }
}
