/*
 * Returns the tracker registered under a name, creating and registering a PageSession on the first
 * request so that later calls share it.
 */
package app.feed;

public final class TrackerFactory {
   public static Tracker getTracker(String name) {
      Tracker tracker = TrackerRegistry.trackers.get(name);
      if(tracker != null) {
         return tracker;
      }

      PageSession session = new PageSession(name);
      TrackerRegistry.trackers.put(name, session);
      return session;
   }
}
