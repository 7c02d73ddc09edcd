/*
 * Timing and connection flags for one request; the four long fields start at -1 and both flags
 * start false until filled.
 */
package app.feed;

public final class RequestTimings {
    public boolean connected;
    public long requestStart;
    public long responseStart;
    public long requestEnd;
    public long totalDuration;
    public boolean reused;

    public RequestTimings() {
        requestStart = -1L;
        responseStart = -1L;
        requestEnd = -1L;
        totalDuration = -1L;
        connected = false;
        reused = false;
    }
}
