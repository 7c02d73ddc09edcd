package app.feed;

/**
 * Takes the video cache's reports: an event with a code and message, a progress or size pair, and
 * a duration. Reporters implement reportEvent or reportInt, and reportPlayEvent or reportLong (one
 * report each, under the names they were written with).
 */
public interface ReportSink {
    default void reportEvent(String key, String url, int code, String message) {
        reportInt(key, url, code, message);
    }

    default void reportInt(String key, String url, int code, String message) {
        reportEvent(key, url, code, message);
    }

    default void reportPlayEvent(String key, String url, long value, long total) {
        reportLong(key, url, value, total);
    }

    default void reportLong(String key, String url, long value, long total) {
        reportPlayEvent(key, url, value, total);
    }

    void reportDuration(String key, String url, long elapsedMs, long totalMs);
}
