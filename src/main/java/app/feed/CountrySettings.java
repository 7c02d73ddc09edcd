/*
 * Reads the comma-separated country list stored under "zero_rating_country_settings". It falls
 * back to defaultCountries when the setting is missing or null.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.List;

@SettingsKey(
    L = "zero_rating_country_settings")
public final class CountrySettings {

  public static String defaultCountries = "NG,KE";

  public static final List<String> getCountries() {
    final String value = SettingsManager.L()
        .L(
            "zero_rating_country_settings",
            String.class,
            defaultCountries
        );
    final String[] delims = { "," };

    // Example: the default "NG,KE" is split on the "," delimiter into NG and KE.
    return CharSequenceSearchUtils.split(value != null ? value : defaultCountries, delims);
  }
}
