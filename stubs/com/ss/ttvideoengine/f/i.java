// Stand-in for the video engine's task run on the audio route monitor's handler when a wired headset is unplugged:
// clears route bit 1 (1 wired, 2 Bluetooth).
package com.ss.ttvideoengine.f;

import app.feed.HeadsetReceiver;

public final class i implements Runnable {
    public final HeadsetReceiver receiver;

    public i(HeadsetReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.monitor.removeRouteState(1);
    }
}
