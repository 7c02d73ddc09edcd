package app.feed;

/**
 * Receives a page's events (new, selected, scrolled, scene created ...) to pass them on.
 */
public interface PageEventSink {
}
