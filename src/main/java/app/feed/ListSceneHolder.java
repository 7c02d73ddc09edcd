/*
 * Provider factory for list scenes that always returns the one StrategyPageListener created with
 * the holder.
 */
package app.feed;

public final class ListSceneHolder extends ScenePlayItemsProviderFactory {
   public final StrategyPageListener state = new StrategyPageListener();

   public final PlayItemsListener createProvider() {
      return state;
   }
}
