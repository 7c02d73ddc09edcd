package app.feed;

/**
 * Marks a span of an edit text that a selection edge may not land inside; SelectionSpanWatcher
 * moves such an edge to the nearer end of the span.
 */
public interface SelectionMarkerSpan {
}
