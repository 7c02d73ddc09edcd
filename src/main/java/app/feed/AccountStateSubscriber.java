package app.feed;

/**
 * Both callbacks push the current user id to the ad session tracker.
 */
public final class AccountStateSubscriber implements ForegroundListener {

   @Override
   public final void onBackground() {
      AdSessionTracker.setUserId(AdSessionInfo.getUserId());
   }

   @Override
   public final void onForeground() {
      AdSessionTracker.setUserId(AdSessionInfo.getUserId());
   }
}
