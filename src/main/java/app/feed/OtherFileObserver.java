/*
 * Watches a directory for finished writes. When a file named "ai_…_other" carries this process's
 * pid, it reports the file to GlobalAnrMonitor with the time parsed from its name; CREATE events
 * alone do nothing.
 */
package app.feed;

import android.os.FileObserver;
import android.os.Process;

import java.io.File;

public final class OtherFileObserver extends FileObserver {
    public final File dir;

    public OtherFileObserver(String path) {
        super(path, CREATE | CLOSE_WRITE);
        dir = new File(path);
    }

    @Override
    public final void onEvent(int event, String path) {
        if ((event & CLOSE_WRITE) != 0 && path.startsWith("ai_")
                && AnrDirectory.parsePid(path) == Process.myPid()
                && path.endsWith("_other")) {
            long time = AnrDirectory.parseTime(path);
            GlobalAnrMonitor.reportAnr(time, new File(dir, path));
        }
    }
}
