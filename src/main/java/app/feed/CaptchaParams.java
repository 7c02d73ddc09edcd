package app.feed;

/**
 * A verification ticket with the new password and the captcha typed for it (empty when none);
 * the phone check answers with the ticket in the same shape.
 */
public final class CaptchaParams {
    public final String ticket;
    public final String password;
    public final String captcha;

    public CaptchaParams(String ticket, String password, String captcha) {
        this.ticket = ticket;
        this.password = password;
        this.captcha = captcha;
    }
}
