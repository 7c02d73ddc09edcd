/*
 * Told a reason code and whether a state change starts.
 */
package app.feed;

public interface UpdateStateListener {
  void onStateChanged(int reason, boolean isStart);
}
