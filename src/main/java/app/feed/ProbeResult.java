/*
 * Probe outcome: success, code and start/end times; -1 means unset.
 */
package app.feed;

public final class ProbeResult {
    public boolean success;
    public int code = -1;
    public long startMs = -1;
    public long endMs = -1;
}
