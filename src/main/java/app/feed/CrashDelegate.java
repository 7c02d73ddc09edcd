package app.feed;

import java.util.List;

/**
 * Where CrashRecorder sends its file queries and flushes.
 */
public interface CrashDelegate {
    List<String> getFiles(long previousStartTime, String type);

    void flush();
}
