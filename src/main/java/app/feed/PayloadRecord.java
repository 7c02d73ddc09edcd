package app.feed;

/**
 * Trace record that carries a {@link Payload}.
 */
public final class PayloadRecord extends TraceRecord {

    /** The event payload. */
    public Payload payload;
}
