package app.feed;

import java.util.List;

/** A page's timing rule: the container it loads in and the events that mark a click start for it. */
public final class PageRule {
    public final String containerName;
    public final List<String> triggerEvents;

    public PageRule(String containerName, List<String> triggerEvents) {
        this.containerName = containerName;
        this.triggerEvents = triggerEvents;
    }
}
