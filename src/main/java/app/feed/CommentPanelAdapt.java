/*
 * Reads video_adapt_comment_panel from layered config. Adaptation is on only for modes 1 and 2, so
 * the default of 0 leaves it off.
 */
package app.feed;

public final class CommentPanelAdapt {
   public static boolean isAdaptEnabled() {
      int mode = getAdaptMode();
      boolean enabled;
      if (mode != 1 && mode != 2) {
         enabled = false;
      } else {
         enabled = true;
      }

      return enabled;
   }

   public static int getAdaptMode() {
      LayeredConfigManager.getInstance();
      return LayeredConfigManager.getInt(true, "video_adapt_comment_panel", 0);
   }
}
