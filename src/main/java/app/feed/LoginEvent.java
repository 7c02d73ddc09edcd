package app.feed;

/**
 * A login event: a status change (1 or 2 mean logged out), or a deep link seen while logging in,
 * with the link in value.
 */
public final class LoginEvent {
    public final int status;
    public final String value;
    public final String extra;

    public LoginEvent(int status) {
        this.status = status;
        this.value = null;
        this.extra = null;
    }

    public LoginEvent(String value, String extra) {
        this.status = 0;
        this.value = value;
        this.extra = extra;
    }
}
