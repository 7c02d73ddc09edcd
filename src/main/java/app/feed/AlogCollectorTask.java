/*
 * Registers ALog's log directory with the crash SDK's ALog collector, but only after ALog reports
 * successful initialization.
 */
package app.feed;

import com.bytedance.crash.Npth;
import com.ss.android.agilelogger.ALog;

public final class AlogCollectorTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        if (ALog.sInitSuccess) {
            Npth.enableALogCollector(ALog.sConfig.logDir, new AlogCollectorCallback(), new HotFileFinder());
        }
    }
}
