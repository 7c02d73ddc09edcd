package app.feed;

public final class GridSceneHolder extends ScenePlayItemsProviderFactory {
   public final NoOpStrategyListener state = new NoOpStrategyListener();

   /**
    * Returns the same no-op listener instance on every call.
    */
   public final PlayItemsListener createProvider() {
      return state;
   }
}
