/*
 * Mutable holder for one PanelEventSource, set at construction and replaceable later.
 */
package app.feed;

public final class PanelEventSourceHolder {


    public PanelEventSource source;

    public PanelEventSourceHolder(PanelEventSource source) {
        this.source = source;

    }
}
