package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * One thread of a process as an ANR dump records it: its name and state, CPU ticks in user and
 * kernel mode, nice value, scheduler run and wait times, context switches and stack frames.
 */
public final class ThreadEntry {
    public int tid;
    public String name;
    /** The one-letter scheduler state, e.g. "R", "S" or "D". */
    public String state;
    public int userCpu;
    public int kernelCpu;
    public int nice;
    public long runTime;
    public long waitTime;
    public long switchCount;
    public final List<String> stack = new ArrayList<>();
    /** The live thread itself, for an entry of ThreadRegistry; null in a dump. */
    public android.os.HandlerThread thread;
    /** Tag a player item built on this thread carries (see PooledPlayerItemController.createItem). */
    public String tag;
}
