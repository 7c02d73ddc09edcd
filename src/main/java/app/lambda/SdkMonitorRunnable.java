package app.lambda;

import app.feed.AppMonitor;
import app.feed.MapReader;
import app.feed.ParamUtils;
import app.feed.SdkMonitorMethod;

/**
 * Runnables over one captured object, chosen by index. 55 reports the event a page asked for
 * through x.sdkmonitor: only the names in SdkMonitorMethod.monitorKeys are reported, with the
 * page's log_extra as the event's values.
 */
public final class SdkMonitorRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public SdkMonitorRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 55: {
                MapReader params = (MapReader) captured;
                String eventName = ParamUtils.getString(params, "event_name", "");
                if (SdkMonitorMethod.monitorKeys.contains(eventName)) {
                    AppMonitor.monitorEvent(eventName, SdkMonitorMethod.parseLogExtra(params));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
