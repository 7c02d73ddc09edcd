package app.feed;

/**
 * The client used when none is given: it keeps every NetClient default, so each request only
 * logs that no client is set.
 */
public final class NullNetClient extends NetClient {
}
