package app.feed;

/** The default hook that logs a request; the network engine does that work. */
public final class RequestLogHook implements RequestHook {
}
