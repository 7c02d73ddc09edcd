package app.feed;

import com.ss.android.agilelogger.ALog;

import java.util.List;

/** Finds the ALog files of one process in the logger's folder, as the crash collector does. */
public final class AlogFileFinder {
    private AlogFileFinder() {
    }

    /** The newest non-empty log files of processName written up to timestamp (see HotFileFinder). */
    public static List<String> findFiles(long timestamp, String processName) {
        return new HotFileFinder(processName).findFiles(ALog.sConfig.logDir, timestamp);
    }
}
