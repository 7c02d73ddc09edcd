package app.feed;

/**
 * A yes/no answer from an account check (for the email page: whether the address already has an
 * account).
 */
public final class ResultHandle {
    private final boolean value;

    public ResultHandle(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return this.value;
    }
}
