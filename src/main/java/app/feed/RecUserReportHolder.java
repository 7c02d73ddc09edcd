/*
 * Holds the single shared RecUserReportQueue, created when the class loads.
 */
package app.feed;

public final class RecUserReportHolder {

    public static final RecUserReportQueue reporter = new RecUserReportQueue();
}
