package app.feed;

/**
 * Callback of the phone verification request; its answer carries the captcha params.
 */
public abstract class BasePhoneCallback extends BaseApiCallback<CaptchaParams> {
}
