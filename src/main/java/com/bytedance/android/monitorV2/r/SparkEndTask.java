/*
 * Ends a Spark session in two independent steps. First it stamps spark.end on the session's metric
 * node and, if a monitored view with a page model is found, sends an End event and uploads that
 * page's Spark tracing. Then it removes the session from the registry and tells the matching
 * container monitor that the container is destroyed. The cleanup runs even when no view or page
 * model is found.
 */
package com.bytedance.android.monitorV2.r;

import app.feed.ContainerMonitor;
import app.feed.ContainerMonitorRegistry;
import app.feed.ContainerType;
import app.feed.EventType;
import app.feed.MonitorPageModel;
import app.feed.SessionEvents;
import app.feed.SparkSession;
import app.feed.SparkSessionRegistry;
import app.feed.SparkView;
import app.feed.ViewMonitorSession;

import android.view.View;
import android.webkit.WebView;

public final class SparkEndTask implements Runnable {
    public final SparkSession session;

    public SparkEndTask(SparkSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        SparkSession s = this.session;
        s.metricNode.recordNow("spark.end");
        String id = s.id;
        SparkView sv = SparkSessionRegistry.findView(id);
        if (sv != null) {
            View view = sv.getView();
            if (view != null) {
                // Any view that is not a WebView is treated as a Lynx container when the monitor
                // is chosen.
                ContainerType type = view instanceof WebView ? ContainerType.WEB : ContainerType.LYNX;
                ContainerMonitor monitor = ContainerMonitorRegistry.monitors.get(type);
                if (monitor != null) {
                    ViewMonitorSession vs = monitor.getViewSession(view);
                    if (vs != null) {
                        MonitorPageModel pt = vs.pageModel;
                        if (pt != null) {
                            // The End event is sent before the tracing upload, and only when a
                            // page model exists.
                            SessionEvents.send(EventType.End, null);
                            pt.uploadSparkTracing(pt.pageContext);
                        }
                    }
                }
            }
        }
        String id3 = s.id;
        // The session is read from the registry by id and then removed whether or not it was
        // found; the destroy notice uses this registered instance, not the field.
        SparkSession latest = SparkSessionRegistry.sessions.get(id3);
        SparkSessionRegistry.sessions.remove(id3);
        if (latest != null) {
            ContainerMonitor monitor2 = ContainerMonitorRegistry.getMonitor(latest.sparkView);
            if (monitor2 != null) {
                String id4 = latest.id;
                SparkView sv2 = latest.sparkView;
                View view2 = sv2 != null ? sv2.getView() : null;
                monitor2.onContainerDestroy(id4, view2);
            }
        }
    }
}
