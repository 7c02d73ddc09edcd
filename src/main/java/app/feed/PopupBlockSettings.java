/*
 * Reads the popup_block_list setting as a PopupBlockList. It returns null when the setting is
 * absent or the lookup throws.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "popup_block_list")
public final class PopupBlockSettings {

   public static PopupBlockList getPopupBlockList() {
      Object result;
      try {
         result = SettingsManager.getInstance()
               .getSettingOrDefault("popup_block_list", PopupBlockList.class, null);
      } catch (Throwable e) {
         // Any Throwable, errors included, is wrapped here and then turned into null below.
         result = new ErrorWrapper(e);
      }
      return (PopupBlockList) (result instanceof ErrorWrapper ? null : result);
   }
}
