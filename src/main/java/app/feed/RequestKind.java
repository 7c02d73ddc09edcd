package app.feed;

/** Which half of an exchange a record describes, as the int codes RequestTimingTracker takes. */
public final class RequestKind {
    public static final int REQUEST = 0;
    public static final int RESPONSE = 1;

    private RequestKind() {
    }
}
