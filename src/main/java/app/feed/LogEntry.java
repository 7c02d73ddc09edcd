/*
 * Named entry with start and end times, page index and type; the constructor sets only name, type
 * and start time.
 */
package app.feed;

public final class LogEntry {
    public long startTime;
    public long endTime;
    public String name;
    public int pageIndex;
    public int type;

    public LogEntry(String entryName, long startTime, int startType) {
        this.name = entryName;
        this.type = startType;
        this.startTime = startTime;
    }
}
