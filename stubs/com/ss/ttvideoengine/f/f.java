// Stand-in for the video engine's task that removes a headset listener on the monitor's handler
// thread.
package com.ss.ttvideoengine.f;

import app.feed.AudioRouteMonitor;
import app.feed.HeadsetListener;

public final class f implements Runnable {
    public final AudioRouteMonitor monitor;
    public final HeadsetListener listener;

    public f(AudioRouteMonitor monitor, HeadsetListener listener) {
        this.monitor = monitor;
        this.listener = listener;
    }

    @Override
    public void run() {
        monitor.listeners.remove(listener);
    }
}
