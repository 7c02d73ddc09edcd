/*
 * One timing sample. -1 marks a value not measured, and recordToJson omits intervals that are not
 * above zero.
 */
package app.feed;

public final class TaskTiming {
    public long sinceLaunch;
    public long sinceNetChange;

    public String source;
    public long timeMs;

    public TaskTiming() {
        this.timeMs = -1;
        this.sinceLaunch = -1;
        this.sinceNetChange = -1;
    }
}
