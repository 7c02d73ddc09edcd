/*
 * Collects one page's scroll performance data, sending it through MetricReporter once the page's
 * switch is on: an FPS value, a duration set by PageSession, a JSON frame report and string
 * parameters. A launch-stage page whose switch is off keeps copies of each complete sample in
 * events. A later flush reports those copies, or PageTrackerConfigReadyCallback drops them. The
 * static ready and checking flags are shared by all trackers, and each FPS report cancels
 * timeoutTask.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

public final class ScrollPerfPageTracker implements FrameJsonReportCallback, FpsCallback {
    public static volatile boolean checking;
    public static volatile boolean ready;
    public final LinkedList<MetricEvent> events = new LinkedList<>();
    /**
     * Extra string parameters added through PageSession.putParam; they are sent with each report
     * and cleared by reset.
     */
    public HashMap<String, String> jpgSupported = new HashMap<>();
    public String pageName;
    /**
     * -1 means no FPS value yet; a sample counts only when this value and startTime are both
     * positive.
     */
    public double scrollHint = -1.0d;
    public long startTime = -1;
    public final Runnable timeoutTask = new ARunnableS2S0100000_1(this, 177);
    public JSONObject perfInfo;

    public ScrollPerfPageTracker(String str) {
        this.pageName = str;
    }

    public final void reset() {
        this.jpgSupported.clear();
        this.startTime = -1;
        this.scrollHint = -1.0d;
        this.perfInfo = null;
    }

    @Override
    public final void onFps(double d) {
        this.scrollHint = d;
        MainExecutorHolder.mainExecutor.handler.removeCallbacks(this.timeoutTask);
    }

    @Override
    public final void onJson(JSONObject jSONObject) {
        try {
            this.perfInfo = jSONObject;
            // Until ready, each launch-stage page registers a PageTrackerConfigReadyCallback under
            // SmoothConfigParser.lock. If upload is already enabled, every queued listener runs at
            // once and the list is emptied.
            if (!ready) {
                if (MonitorManager.isLaunchStage(this.pageName)) {
                    PageTrackerConfigReadyCallback flushTask5 = new PageTrackerConfigReadyCallback(this);
                    synchronized (SmoothConfigParser.lock) {
                        SmoothConfigParser.listeners.add(flushTask5);
                        if (SmoothConfigParser.uploadEnabled) {
                            for (int i = 0; i < SmoothConfigParser.listeners.size(); i++) {
                                SmoothConfigParser.listeners.get(i).onUpdate();
                            }
                            SmoothConfigParser.listeners.clear();
                        }
                    }
                }
            }
            // A page that is not launch-stage goes to flush whatever the switch says; flush then
            // sends only if the switch is on and otherwise discards.
            checking = SmoothMonitorSwitchConfig.isSwitchOn(this.pageName);
            if (checking || !MonitorManager.isLaunchStage(this.pageName)) {
                flush();
            } else {
                if (this.startTime > 0) {
                    // A sample is queued only when it is complete. Example: a duration of 450, an
                    // FPS value of 57.5 and a report queue one event, while an FPS value of -1
                    // queues nothing.
                    if (this.scrollHint > 0.0d) {
                        JSONObject jSONObject2 = this.perfInfo;
                        if (jSONObject2 != null) {
                            LinkedList<MetricEvent> linkedList = this.events;
                            // The report and parameters are copied at the top level, so the reset
                            // below, which clears jpgSupported and drops perfInfo, does not empty
                            // the queued event.
                            JSONObject jSONObject3 = new JSONObject();
                            Iterator keys = jSONObject2.keys();
                            while (keys.hasNext()) {
                                String str = (String) keys.next();
                                jSONObject3.put(str, jSONObject2.get(str));
                            }
                            HashMap<String, String> hashMap = this.jpgSupported;
                            HashMap<String, String> hashMap2 = new HashMap<>(hashMap.size());
                            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                                hashMap2.put(entry.getKey(), entry.getValue());
                            }
                            linkedList.add(new MetricEvent(this.startTime, this.scrollHint, jSONObject3, hashMap2));
                        }
                    }
                }
                reset();
            }
        } catch (Throwable th) {
            // Checked JSONExceptions from get and put propagate unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Queued events are sent before the current sample, so older samples reach MetricReporter
     * first; with the switch off, both are dropped without being reported.
     */
    public final void flush() {
        if (SmoothMonitorSwitchConfig.isSwitchOn(this.pageName)) {
            if (!this.events.isEmpty()) {
                Iterator<MetricEvent> it = this.events.iterator();
                while (it.hasNext()) {
                    MetricEvent metricEvent = it.next();
                    MetricReporter.report(this.pageName, metricEvent.value, metricEvent.timestamp, metricEvent.extra, metricEvent.params);
                }
            }
            if (this.startTime > 0 && this.scrollHint > 0.0d && this.perfInfo != null) {
                MetricReporter.report(this.pageName, this.scrollHint, this.startTime, this.perfInfo, this.jpgSupported);
            }
        }
        // The queue and the current sample are cleared whether or not anything was sent.
        this.events.clear();
        reset();
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
