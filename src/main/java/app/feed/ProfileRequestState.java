package app.feed;

/** Whether a profile detail request is running, and for which user id it ran last. */
public final class ProfileRequestState {
    public boolean loading;
    /** The uid the last loaded profile belongs to. */
    public String errorMessage;
}
