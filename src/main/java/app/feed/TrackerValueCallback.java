/*
 * Receives a numeric value from a Tracker it was set on through setCallback.
 */
package app.feed;

public interface TrackerValueCallback {
   void onValue(double value);
}
