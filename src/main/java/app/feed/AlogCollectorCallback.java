package app.feed;

import com.ss.android.agilelogger.ALog;

/**
 * Handed to the crash collector with the ALog folder: before it collects the log files with a
 * crash report, it asks for the buffered lines to be written out.
 */
public final class AlogCollectorCallback {
    public final void flushAlogDataToFile() {
        ALog.flush();
    }
}
