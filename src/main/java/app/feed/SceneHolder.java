/*
 * Pairs a scene's play request provider with its SceneParams; both start null.
 */
package app.feed;

/**
 * 场景持有者
 */
public final class SceneHolder {
  public PlayRequestProvider sceneConfig;
  public SceneParams sceneParams;
}
