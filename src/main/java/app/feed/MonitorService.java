package app.feed;

/**
 * Monitor channel of the Lynx debug info: report(type, url) records that the page at url sent its
 * debug info (the info itself goes to the crash tags before), through the monitor log.
 */
public final class MonitorService {
    public static final MonitorService INSTANCE = new MonitorService();

    private MonitorService() {
    }

    public final void report(String type, String url) {
        MonitorLogger.log("lynx debug info: " + type + " " + url, LogTag.I, "");
    }
}
