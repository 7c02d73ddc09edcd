/*
 * Holds the lazily created value for the check_remote_gecko_resource setting key, set up at class
 * load.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
    L = "check_remote_gecko_resource"
)
public final class CheckRemoteGeckoResourceSettings {
  public static final LazyFactoryValue settingLazy;

  static {
    settingLazy = LazyFactory.create(StringTable.get(763));
  }
}
