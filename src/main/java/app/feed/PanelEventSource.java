/*
 * Supplies the PanelEventSink that panel events are sent to.
 */
package app.feed;

public interface PanelEventSource {

    PanelEventSink getEventSink();
}
