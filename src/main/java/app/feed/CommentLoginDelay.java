/*
 * Decides whether commenting may defer login. It never does for a logged-in user; otherwise it
 * does only when comment_delay_login reads 1 or 3.
 */
package app.feed;

public final class CommentLoginDelay {
   public static final boolean isLoginDelayEnabled() {
      if (AccountServiceDelegate.instance.isLoggedIn()) {
         return false;
      }
      // Delayed login applies to experiment groups 1 and 3
      LayeredConfigManager.getInstance();
      if (LayeredConfigManager.getInt(true, "comment_delay_login", 0) != 1) {
         LayeredConfigManager.getInstance();
         // The config value is read again here rather than reused from the first check.
         if (LayeredConfigManager.getInt(true, "comment_delay_login", 0) != 3) {
            return false;
         }
      }

      return true;
   }
}
