/*
 * Name-to-tracker map that TrackerFactory reads and fills.
 */
package app.feed;

import java.util.HashMap;

public final class TrackerRegistry {
   public static HashMap<String, Tracker> trackers = new HashMap<>();
}
