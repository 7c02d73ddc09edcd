/*
 * Default report settings: no report URL, four retries, 15000 ms timeout; subclasses override
 * them.
 */
package app.feed;

public abstract class AbstractReportConfig implements ReportConfig {
    @Override
    public String getReportUrl() {
        return null;
    }

    @Override
    public int getRetryCount() {
        return 4;
    }

    @Override
    public long getTimeoutMillis() {
        return 15000;
    }
}
