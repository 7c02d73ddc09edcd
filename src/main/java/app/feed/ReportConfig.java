/*
 * Settings a report sender reads: hosts, retries, report URL, service name and timeout.
 */
package app.feed;

import java.util.List;

public interface ReportConfig {
    List<String> getHosts();

    int getRetryCount();

    String getReportUrl();

    String getServiceName();
    long getTimeoutMillis();

}
