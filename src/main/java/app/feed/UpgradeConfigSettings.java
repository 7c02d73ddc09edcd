/*
 * Reads the inapp_upgrade_config setting as an InAppUpgradeConfig, returning the built-in defaults
 * when it is absent, so callers never get null.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "inapp_upgrade_config")
public final class UpgradeConfigSettings {
  public static final InAppUpgradeConfig getConfig() {
    InAppUpgradeConfig config = (InAppUpgradeConfig) SettingsManager.L().L(
        "inapp_upgrade_config", InAppUpgradeConfig.class, null);
    return config == null ? new InAppUpgradeConfig((byte) 0) : config;
  }
}
