/*
 * Shares import state through static fields: a timestamp list, start and end times that default to
 * 0, and autoPlay and autoLoop, which start true.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImportState {
    // field static : List<Long>
    public static final List<Long> timestamps;
    public static long startTime;
    public static long endTime;
    public static boolean autoPlay;
    public static boolean autoLoop;

    static {
        // Each single call on this list is synchronized. Iterating over timestamps still needs a
        // lock on the list itself.
        List syncList = Collections.synchronizedList(new ArrayList<Long>());
        timestamps = syncList;
        autoPlay = true;
        autoLoop = true;
    }
}
