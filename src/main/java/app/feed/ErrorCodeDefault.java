package app.feed;

/** The error code a load report carries when there is nothing to load. */
public enum ErrorCodeDefault {
    DEFAULT_CODE(-1);

    public final int code;

    ErrorCodeDefault(int code) {
        this.code = code;
    }
}
