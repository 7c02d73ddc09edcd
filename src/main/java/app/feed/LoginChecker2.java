package app.feed;

public final class LoginChecker2 {
   /**
    * True exactly when isPagingCountStrategyEnabled returns false.
    */
   public static boolean isLoggedOut() {
      return !PathPriorityConfig.isPagingCountStrategyEnabled();
   }
}
