/*
 * Submits FDIO start and stop tasks to Jato's work executor; the class-synchronized running flag
 * lets a start be queued once until the next stop, and a stop be queued only while running.
 */
package app.feed;

import android.os.Trace;

import com.bytedance.common.jato.Jato;

public final class FdioController {
    public static boolean enabled = false;
    public static boolean startUpRetryEnabled = false;
    public static boolean running = false;

    public static synchronized void startFdio() {
        if (!running) {
            Jato.sWorkExecutorService.execute(new StartFdioTask());
            running = true;
        }
    }

    public static synchronized void stopFdio(boolean success) {
        if (running) {
            Trace.beginSection("stop_fdio");
            Jato.sWorkExecutorService.execute(new StartUpFdioStopTask(success));
            running = false;
            Trace.endSection();
        }
    }

}
