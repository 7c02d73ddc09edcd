// Stand-in for the video engine's task run on the audio route monitor's handler when a Bluetooth headset connects:
// adds route bit 2 (1 wired, 2 Bluetooth).
package com.ss.ttvideoengine.f;

import app.feed.HeadsetReceiver;

public final class j implements Runnable {
    public final HeadsetReceiver receiver;

    public j(HeadsetReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.monitor.addRouteState(2);
    }
}
