/*
 * Runs BandwidthMonitor.updateBandwidth about once per second on the given looper, for as long as
 * messages with what 1 keep arriving.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MonitorHandler extends Handler {

    public BandwidthMonitor monitor;

    public MonitorHandler(BandwidthMonitor bandwidthMonitor, Looper looper) {
        super(looper);
        this.monitor = bandwidthMonitor;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            if (message.what == 1) {
                this.monitor.updateBandwidth();
                // Re-sending the message forms the loop. If the update throws, this line is
                // skipped and the loop stops.
                this.sendEmptyMessageDelayed(1, 1000);
            }
        }
        catch (Throwable t) {
        }
    }
}
