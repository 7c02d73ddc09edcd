/*
 * Takes one log string and returns true when it is accepted.
 */
package app.feed;

public interface ReportLogSink {
    boolean reportLog(String log);
}
