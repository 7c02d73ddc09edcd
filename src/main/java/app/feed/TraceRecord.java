package app.feed;

/**
 * Base of the entries of a trace: a timed point, a span or a payload.
 */
public abstract class TraceRecord {
}
