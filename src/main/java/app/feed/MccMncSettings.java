/*
 * Reads the string array stored under "ul_zero_rating_mcc_mnc" and returns it as a list. It falls
 * back to the three defaults when the setting is missing or null.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.List;

@SettingsKey(
    L = "ul_zero_rating_mcc_mnc")
public final class MccMncSettings {

  public static String[] defaultMccMncList = {
      "62130",
      "63901",
      "63902"
  };

  public static List<String> getMccMncList() {
    final String[] list = SettingsManager.L().L(
            "ul_zero_rating_mcc_mnc",
            String[].class,
            defaultMccMncList
    );
    return kotlin.collections.ArraysKt.toList(list != null ? list : defaultMccMncList);
  }
}
