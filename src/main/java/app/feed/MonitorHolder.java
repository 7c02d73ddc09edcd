/*
 * Static slots for a volatile monitoring switch and the shared EventReporter.
 */
package app.feed;

public final class MonitorHolder {
    public static volatile boolean enabled;
    public static EventReporter reporter;
}
