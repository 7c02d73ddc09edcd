package app.feed;

import java.util.List;

/**
 * Plain stand-in for the client of the log collection server that takes the app's ALog files:
 * that server cannot be reached from this build, so no files are sent and every upload reports
 * failure; the log files stay on disk.
 */
public final class AlogUploader {
    public AlogUploader(AppSessionInfo session) {
    }

    /** Sends the ALog files of this session's crashes; nothing can be sent. */
    public void run() {
    }

    /** Sends the given ALog files to url; returns false, as the upload never succeeds. */
    public static boolean upload(String url, int aid, String deviceId, String processName, List<String> files) {
        return false;
    }
}
