/*
 * Pairs a LogEntry with a timestamp; holds data only.
 */
package app.feed;

public final class EntryRecord {
    public LogEntry entry;
    public long timestamp;
}
