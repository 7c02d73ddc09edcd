/*
 * Mutable probe state with its own lock, a 300 ms default timeout, zero failures and a timestamp
 * taken at creation.
 */
package app.feed;

public final class RouteProbeState {
   public boolean enabled;
   public int timeoutMs = 300;
   public long lastTime = System.currentTimeMillis();
   public int failCount = 0;
   public final Object lock = new Object();

   public RouteProbeState() {
   }
}
