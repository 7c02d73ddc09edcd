/*
 * Holds one shared LogScheduler, started when this class first loads.
 */
package app.feed;

public final class SchedulerHolder {
    public static final LogScheduler scheduler = new LogScheduler();
}
