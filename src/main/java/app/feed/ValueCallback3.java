package app.feed;

/**
 * Receives a single numeric result from a Tracker.
 */
public interface ValueCallback3 {
   void onValue(double value);
}
