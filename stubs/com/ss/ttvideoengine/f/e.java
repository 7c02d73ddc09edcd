// Stand-in for the video engine's task that adds a headset listener on the monitor's handler
// thread; a listener already added is not added twice.
package com.ss.ttvideoengine.f;

import app.feed.AudioRouteMonitor;
import app.feed.HeadsetListener;

public final class e implements Runnable {
    public final AudioRouteMonitor monitor;
    public final HeadsetListener listener;

    public e(AudioRouteMonitor monitor, HeadsetListener listener) {
        this.monitor = monitor;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null && !monitor.listeners.contains(listener)) {
            monitor.listeners.add(listener);
        }
    }
}
