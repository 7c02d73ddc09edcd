package app.feed;

/** Follows each hybrid monitor event through its life: created, sampled, updated, uploaded, ended. */
public interface LynxMonitorListener {
    void onEventCreated(MonitorEvent event);

    void onEventSampled(MonitorEvent event);

    void onEventUpdated(MonitorEvent event);

    void onEventUploaded(MonitorEvent event);

    void onEventTerminated(MonitorEvent event);
}
