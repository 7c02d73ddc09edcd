package app.feed;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;

public final class MainTabController implements PanelStateListener {

   public MainActivity activity;


   public MainTabController(MainActivity activity) {
      this.activity = activity;
   }

   // Returns the first active host, or null when none is registered
   private FeedActionHost findFeedActionHost() {
      Iterable services = this.activity.findServices(FeedActionHost.class);
      FeedActionHost host = null;
      Object found = null;
      // A null services result is treated the same as an empty one.
      if(services != null) {
         for(Object service : services) {
            if(((FeedActionHost)service).isActive()) {
               found = service;
               break;
            }
         }
         host = (FeedActionHost)found;
         return host;
      }
      return host;
   }

   /**
    * Panel events go only to the first active host; with none, they are dropped.
    */
   @Override
   public final void onPanelHidden() {
      FeedActionHost host = this.findFeedActionHost();
      if(host != null) {
         host.onPanelHidden();
      }

   }

   /** Whether the activity's selected tab is the home tab (MainActivity.isFeedTab). */
   public final boolean isShowingHome() {
      return this.activity.isFeedTab();
   }

   @Override
   public final void onPanelShown() {
      FeedActionHost host = this.findFeedActionHost();
      if(host != null) {
         host.onPanelShown();
      }

   }
}
