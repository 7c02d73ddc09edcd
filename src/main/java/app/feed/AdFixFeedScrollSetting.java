/*
 * Holds one boolean setting, read once when the class first loads, with false as the default when
 * the setting is absent.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
   L = "ad_fix_feed_scroll_right"
)
public final class AdFixFeedScrollSetting {
   public static boolean ENABLED;

   static {
      SettingsManager.L();
      ENABLED = SettingsManager.L("ad_fix_feed_scroll_right", false);
   }
}
