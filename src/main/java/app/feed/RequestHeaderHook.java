package app.feed;

/** The default hook that puts the app's headers on a request; the network engine does that work. */
public final class RequestHeaderHook implements RequestHook {
}
