package app.feed;

/**
 * The outcome of checking an SMS code: the error code (null when the code was accepted) and the
 * status reported to the monitor.
 */
public final class SmsCodeResult {
    public final Integer code;
    public final int value;

    public SmsCodeResult(Integer code, int value) {
        this.code = code;
        this.value = value;
    }
}
