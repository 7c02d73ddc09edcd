package app.feed;

/**
 * The running auto-scroll session: its status (0 running, 2 stopped), when the current run
 * started, the time run so far and how many videos it went through.
 */
public class AutoScrollStats {
    public int status = 2;
    public long startTime;
    public long duration;
    public long videoCount;
}
