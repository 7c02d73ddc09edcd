package app.feed;

public final class LoginChecker2 {
   /**
    * True exactly when isPagingStrategyEnabled returns false.
    */
   public static boolean isLoggedOut() {
      return !PathPriorityConfig.isPagingStrategyEnabled();
   }
}
