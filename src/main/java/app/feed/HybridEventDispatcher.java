package app.feed;

import java.util.ArrayList;

/**
 * The one listener registered with the hybrid monitor: hands each event on to every live
 * LynxMonitorReporter. A copy of the list is walked, so a reporter may leave while being told.
 */
public final class HybridEventDispatcher implements LynxMonitorListener {
    @Override
    public void onEventCreated(MonitorEvent event) {
        for (LynxMonitorListener listener : new ArrayList<>(LynxMonitorReporter.Companion.getSInstances())) {
            listener.onEventCreated(event);
        }
    }

    @Override
    public void onEventSampled(MonitorEvent event) {
        for (LynxMonitorListener listener : new ArrayList<>(LynxMonitorReporter.Companion.getSInstances())) {
            listener.onEventSampled(event);
        }
    }

    @Override
    public void onEventUpdated(MonitorEvent event) {
        for (LynxMonitorListener listener : new ArrayList<>(LynxMonitorReporter.Companion.getSInstances())) {
            listener.onEventUpdated(event);
        }
    }

    @Override
    public void onEventUploaded(MonitorEvent event) {
        for (LynxMonitorListener listener : new ArrayList<>(LynxMonitorReporter.Companion.getSInstances())) {
            listener.onEventUploaded(event);
        }
    }

    @Override
    public void onEventTerminated(MonitorEvent event) {
        for (LynxMonitorListener listener : new ArrayList<>(LynxMonitorReporter.Companion.getSInstances())) {
            listener.onEventTerminated(event);
        }
    }
}
