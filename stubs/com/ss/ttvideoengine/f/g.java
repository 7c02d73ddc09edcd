// Stand-in for the video engine's task run on the audio route monitor's handler when a Bluetooth headset disconnects:
// clears route bit 2 (1 wired, 2 Bluetooth).
package com.ss.ttvideoengine.f;

import app.feed.HeadsetReceiver;

public final class g implements Runnable {
    public final HeadsetReceiver receiver;

    public g(HeadsetReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.monitor.removeRouteState(2);
    }
}
