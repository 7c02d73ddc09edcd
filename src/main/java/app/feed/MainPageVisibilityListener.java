package app.feed;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;

public final class MainPageVisibilityListener implements VisibilityListener {

   public MainActivity activity;


   public MainPageVisibilityListener(MainActivity activity) {
      this.activity = activity;
   }

   /**
    * Mirrors page visibility into fragmentHost.visibilityEnabled: false when hidden, true when
    * shown.
    */
   @Override
   public final void onVisibilityChanged(boolean isVisible) {
      if (isVisible) {
         onShown();
      } else {
         onHidden();
      }
   }

   public final void onHidden() {
      this.activity.fragmentHost.visibilityEnabled = false;
   }

   public final void onShown() {
      this.activity.fragmentHost.visibilityEnabled = true;
   }
}
