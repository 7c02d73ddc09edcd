package app.feed;

/** The request state map shared by the request monitors. */
public final class RequestStates {
    public static final RequestStateMap INSTANCE = new RequestStateMap();
}
