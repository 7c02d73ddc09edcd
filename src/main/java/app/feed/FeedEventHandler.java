package app.feed;

public final class FeedEventHandler implements FeedEventListener {
   public int threshold;

   public FeedEventHandler(int threshold) {
      this.threshold = threshold;
   }

   public final void onFeedEvent(FeedEvent event) {
      // The event must carry a CounterItem, or the cast throws. The threshold is inclusive.
      if(((CounterItem)event.getPayload()).value >= this.threshold) {
         InAppUpdateManager.tryShowUpdate(UpdateScene.FEED);
      }

   }
}
