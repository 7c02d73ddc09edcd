/*
 * Holds the four whitespace-separated fields ExitInfoRecord parses from one info entry.
 */
package app.feed;

public final class ExitReasonEntry {
    public long timestamp;
    public long pid;
    public long uid;
    public String processName;
}
