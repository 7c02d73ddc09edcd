package app.feed;

/** Receives the events a bridge handler dispatches to a page. */
public interface PageJsEventHandler {
}
