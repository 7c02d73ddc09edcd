/*
 * Reads the account_ace_settings entry as an AccountAceSetting through the settings manager,
 * falling back to a shared default instance, and answers whether its scene-control list includes
 * the sign-up link type.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "account_ace_settings")
public final class AccountAceSettings {
  public static AccountAceSetting defaultConfig = new AccountAceSetting();

  public static final AccountAceSetting getConfig() {
    AccountAceSetting config = (AccountAceSetting) SettingsManager.L().L("account_ace_settings", AccountAceSetting.class, defaultConfig);
    // A null lookup result also falls back to defaultConfig.
    if (config == null) {
      config = defaultConfig;
    }

    return config;
  }

  public static final boolean containsSignupLink() {
    String[] sceneControl = getConfig().getSceneControl();
    return sceneControl != null ? ArrayContains.contains(sceneControl, PhoneFlowLinkType.SIGNUP_LINK.value) : false;
  }
}
