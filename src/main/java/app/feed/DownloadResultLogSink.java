package app.feed;

/**
 * Hears how a save or share download ended: log(message) with the saved path on success,
 * log(code, message) with an error code and text on failure.
 */
public interface DownloadResultLogSink {
    void log(int code, String message);

    void log(String message);
}
