/*
 * Switches a sender reads: reporting on, realtime on, and the current delay in milliseconds.
 */
package app.feed;

public interface ReportSwitchConfig {

    long getDelayMillis();

    boolean isEnabled();

    boolean isRealtimeEnabled();
}
