// Stand-in for the video engine's task run on the audio route monitor's handler when a wired headset is plugged in:
// adds route bit 1 (1 wired, 2 Bluetooth).
package com.ss.ttvideoengine.f;

import app.feed.HeadsetReceiver;

public final class h implements Runnable {
    public final HeadsetReceiver receiver;

    public h(HeadsetReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.monitor.addRouteState(1);
    }
}
