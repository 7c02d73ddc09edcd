/*
 * Static, unsynchronized list of pending event strings, created empty at class load.
 */
package app.feed;

import java.util.ArrayList;

public final class PendingEventQueue {
    public static ArrayList<String> events = new ArrayList<String>();

}
