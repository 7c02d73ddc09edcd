/*
 * Abstract base for per-scene strategies. The constructor keeps the scene holder and takes the
 * player engine from its scene params. Subclasses decide isEnabled, and schedule hands this
 * strategy to the shared listener registry's executor as an AudioTaskRunnable. toString joins the
 * strategy name with hashCode.
 */
package app.feed;

import lambdas.AudioTaskRunnable;

public abstract class BaseStrategy implements ListenerRef {
   public final PlayerEngine executor;
   public SceneHolder sceneState;

   public BaseStrategy(SceneHolder sceneState) {
      this.sceneState = sceneState;
      // sceneState.sceneParams must already be set here. The engine is read once, so replacing
      // sceneState later does not change it.
      this.executor = sceneState.sceneParams.scenePlayer;
   }

   public abstract boolean isEnabled();

   public String getStrategyName() {
      StringBuilder builder = new StringBuilder("Strategy-");
      builder.append(this.getClass().getSimpleName());
      return builder.toString();
   }

   public void schedule() {
      ListenerRegistry registry = PlayerLogHolder.registry;
      PlayerLogUtils.load();
      registry.executor.execute(new AudioTaskRunnable(registry, this, 1));
   }

   public void onEnter() {
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getStrategyName());
      builder.append('@');
      builder.append(this.hashCode());
      return builder.toString();
   }
}
