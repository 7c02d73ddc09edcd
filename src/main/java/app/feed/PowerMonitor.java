package app.feed;

/** The app's power monitor, as PowerMonitorHolder hands it out. */
public interface PowerMonitor {
    /** Starts sampling CPU use for the power reports. */
    void startSampling();
}
