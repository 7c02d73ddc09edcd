/*
 * Listener queued in SmoothConfigParser for a launch-stage page. When it runs, it marks all
 * trackers ready and reads this page's switch again. Then it either sends the page's held data
 * through flush or, with the switch off, clears the queued events and resets the tracker.
 */
package app.feed;

public final class PageTrackerConfigReadyCallback implements MonitorCallback {
    public ScrollPerfPageTracker tracker;

    public PageTrackerConfigReadyCallback(ScrollPerfPageTracker pageTracker2) {
        this.tracker = pageTracker2;
    }

    @Override
    public final void onUpdate() {
        ScrollPerfPageTracker pageTracker2 = this.tracker;
        ScrollPerfPageTracker.ready = true;
        ScrollPerfPageTracker.checking = SmoothMonitorSwitchConfig.isSwitchOn(pageTracker2.pageName);
        if (ScrollPerfPageTracker.checking && (pageTracker2.perfInfo != null || !pageTracker2.events.isEmpty())) {
            pageTracker2.flush();
        }
        if (!ScrollPerfPageTracker.checking && (pageTracker2.perfInfo != null || !pageTracker2.events.isEmpty())) {
            pageTracker2.events.clear();
            pageTracker2.reset();
        }
    }
}
