/*
 * Base for listeners that SceneNotifyTask tells when a scene finishes; the callback does nothing
 * unless a subclass overrides it.
 */
package app.feed;

public abstract class SceneListener {
   public boolean enabled;

   public void onSceneFinished(String scene, long startMs, long durationMs) {
   }
}
