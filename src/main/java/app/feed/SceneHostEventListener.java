/*
 * Callback that receives a SceneHost when an event fires.
 */
package app.feed;

public interface SceneHostEventListener {
  void onEvent(SceneHost event);
}
