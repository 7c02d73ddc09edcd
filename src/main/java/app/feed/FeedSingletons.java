package app.feed;

// Access feed popup manager singleton.
public final class FeedSingletons {

   public static ProfilePopupManager getFeedSingleton() {
      LazyFactoryValue values = ProfilePopupManager.popupMap;
      // The cast fails if popupMap yields a value of another type.
      return (ProfilePopupManager) values.getValue();
   }
}
