package app.feed;

/**
 * Trace record representing a timed span with start/end boundaries.
 */
public final class SpanRecord extends TraceRecord {

    /** The duration. */
    public long duration;

    /** Whether the span is complete. */
    public boolean complete;

    /** The start point of the span. */
    public TimedRecord start;

    /** The end point of the span. */
    public TimedRecord end;

}
