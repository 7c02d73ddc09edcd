/*
 * Scene container with typed events, params, and show, hide and destroy callbacks.
 */
package app.feed;

/**
 * 场景承载体
 */
public interface SceneHost<SupportEvents> {
  SupportEvents getEvents();
  SceneParams getSceneParams();
  void onShow();
  void onHide();
  void onDestroy();
}
