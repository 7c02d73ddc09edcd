/*
 * Logging hooks for start, end, codes, events, messages, errors with exceptions, and reports that
 * carry an AwemeResponse.
 */
package app.feed;

public interface ToolLogger {
    void logCode(int i);

    void logEnd();

    void logError(String str, Exception exc);

    void logEvent(String str);

    void logMessage(String str);

    void logReport(String str, AwemeResponse awemeResponse);

    void logStart();
}
