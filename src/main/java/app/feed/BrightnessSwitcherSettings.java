/*
 * Settings class keyed "brightness_switcher" that holds one lazily created value.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
   L = "brightness_switcher"
)
public final class BrightnessSwitcherSettings {
  public static final LazyValue switcherValue = LazyFactory.create(ConstantArrayLookup.get(924));

}
