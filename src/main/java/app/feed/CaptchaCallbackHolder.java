/*
 * Immutable wrapper for the listener that CaptchaManager.reportEvent forwards events to.
 */
package app.feed;

public final class CaptchaCallbackHolder {
    public final CaptchaListener callback;

    public CaptchaCallbackHolder(final CaptchaListener callback) {
        super();
        this.callback = callback;
    }
}
