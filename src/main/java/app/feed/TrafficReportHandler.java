/*
 * Runs a reporting task on every message and then re-posts message 1, forming a repeating cycle on
 * its looper.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class TrafficReportHandler extends Handler {
    public final LazyInitializer owner;

    public TrafficReportHandler(LazyInitializer lazyProviderImpl, Looper looper) {
        super(looper);
        this.owner = lazyProviderImpl;
    }

    /**
     * The work is handed to TaskExecutor. The interval is read from the reporter on each pass, so
     * a changed interval applies from the next cycle.
     */
    public final void handleMessage(Message message) {
        TaskExecutor.execute(new ACallableS4S0100000_1(this, 142));
        sendEmptyMessageDelayed(1, ((TrafficReporter) owner.capturedTarget).getReportInterval());
    }
}
