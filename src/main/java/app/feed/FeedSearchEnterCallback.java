package app.feed;

import com.ss.android.ugc.aweme.main.homepage.FeedSearchActivity;

public final class FeedSearchEnterCallback extends CallbackBase {

   public FeedSearchActivity activity;


   public FeedSearchEnterCallback(FeedSearchActivity activity) {
      this.activity = activity;
   }

   /**
    * Sets both flags true; nothing here sets them back to false.
    */
   @Override
   public final void onCallback() {
      this.activity.getSearchState().searchEntered = true;
      this.activity.searchReady = true;
   }
}
