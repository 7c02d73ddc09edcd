/*
 * Per-app monitor state and log entry point. The constructor builds a DefaultReportConfig and a
 * DefaultReportSwitchConfig that keep this object and read its reportHost, backoff, interval and
 * realtime fields on every call. It then wraps both configs in a MonitorSender that uses the
 * application context. reportLog encodes a log and queues it with the sender's LogManager under
 * its service name.
 */
package app.feed;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.io.UnsupportedEncodingException;

public final class SDKMonitor implements ReportLogSink {
    public volatile long backoffMillis;
    public String appId;
    public int backoffLevel;
    public int retryCount;
    public ReportSender sender;
    public volatile long customIntervalMillis;
    public volatile long lastSentTime;
    public String reportHost;
    public boolean realtimeEnabled;
    public boolean enabled = true;

    public SDKMonitor(Context context, String appId) {
        this.appId = appId;
        DefaultReportConfig reportConfig = new DefaultReportConfig(this, appId);
        DefaultReportSwitchConfig switchConfig = new DefaultReportSwitchConfig(this, appId);
        this.sender = new MonitorSender(this, context.getApplicationContext(), reportConfig, switchConfig, appId);
    }

    public final void increaseBackoff() {
        // The backoff, interval and host setters do nothing once enabled is false.
        if (this.enabled) {
            int i = this.backoffLevel;
            // Backoff steps: the first call sets 300000 ms, the second 900000, and every later
            // call 1800000; the level keeps counting past 2.
            if (i == 0) {
                this.backoffMillis = 300000;
                this.backoffLevel++;
            } else if (i == 1) {
                this.backoffMillis = 900000;
                this.backoffLevel++;
            } else {
                this.backoffMillis = 1800000;
                this.backoffLevel++;
            }
            SDKMonitorUtils.L(this.appId).LB(this.backoffMillis);
        }
    }

    public final void setCustomIntervalSeconds(long seconds) {
        if (this.enabled) {
            // For example, 60 seconds becomes 60000 ms, which getDelayMillis returns while backoff
            // and lastSentTime do not exceed it.
            this.customIntervalMillis = seconds * 1000;
            SDKMonitorUtils.L(this.appId).LB(this.customIntervalMillis);
        }
    }

    public final void setReportHost(String host) {
        if (this.enabled) {
            this.reportHost = host;
        }
    }

    @Override
    public final boolean reportLog(String log) {
        ReportSender reportSender = this.sender;
        byte[] bytes;
        try {
            // Null or empty text becomes a null payload, which is still passed to addRecord.
            if (log == null) {
                bytes = null;
            } else if (log.length() > 0) {
                bytes = log.getBytes("UTF-8");
            } else {
                bytes = null;
            }
        } catch (UnsupportedEncodingException e) {
            bytes = log.getBytes();
        }
        return reportSender.registry.addRecord(reportSender.serviceName, bytes);
    }
}
