package app.feed;

/** The player kit's monitor, as SimKitApi.getMonitor hands it out (ReporterRegistry keeps it). */
public interface MonitorApi {
}
