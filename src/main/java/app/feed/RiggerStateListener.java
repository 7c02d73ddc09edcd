/*
 * Six activity lifecycle hooks, implemented by RiggerStateObserver.
 */
package app.feed;

public interface RiggerStateListener {
  void onCreate();

  void onDestroy();

  void onPause();

  void onResume();

  void onStart();

  void onStop();
}
