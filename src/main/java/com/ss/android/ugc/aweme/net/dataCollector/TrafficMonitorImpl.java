package com.ss.android.ugc.aweme.net.dataCollector;

import android.os.SystemClock;

import app.feed.TrafficMonitor;

/**
 * The traffic monitor service: traffic other parts report (a url, the feature it served, and its
 * bytes) is counted by TrafficMonitor as bytes received now from that url.
 */
public class TrafficMonitorImpl {
    public static final TrafficMonitorImpl INSTANCE = new TrafficMonitorImpl();

    public static TrafficMonitorImpl getInstance() {
        return INSTANCE;
    }

    public void recordTraffic(String url, String featureType, long trafficBytes) {
        long now = SystemClock.elapsedRealtime();
        TrafficMonitor.recordTraffic(0L, trafficBytes, url, null, now, now, false);
    }
}
