package app.feed;

/**
 * Callback that receives a SceneHost each time an event is delivered.
 */
public interface EventListener6 {
  void onEvent(SceneHost event);
}
