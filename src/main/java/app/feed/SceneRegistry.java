/*
 * Keeps one StrategyScene per scene id in a concurrent map. create returns the registered scene or
 * builds, owns and registers a new one, and onEvent removes a scene by the id in its params.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SceneRegistry implements SceneHostEventListener, ValueFactory {
   public final Map<String, SceneHost> scenes = new ConcurrentHashMap<>();

   public final <T> SceneHost<T> create(SceneParams sceneParams) {
      SceneHost existing = this.scenes.get(sceneParams.sceneId);
      if(existing != null) {
         return existing;
      } else {
         StrategyScene scene = new StrategyScene(sceneParams);
         scene.owner = this;
         this.scenes.put(sceneParams.sceneId, scene);
         return scene;
      }
   }

   public final void onEvent(SceneHost sceneHost) {
      this.scenes.remove(sceneHost.getSceneParams().sceneId);
   }
}
