/*
 * Remote in-app upgrade settings, keyed in JSON by the SerializedName annotations; the byte
 * constructor gives the defaults used when no setting exists. equals, hashCode and toString all
 * work on the one array built by fieldValues, so a field left out of it is ignored by all three.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class InAppUpgradeConfig {

  /**
   * 0 turns the feature off; 1 and 3 enable scene triggers in InAppUpdateManager, and 2 and 3
   * enable the badges.
   */
  @SerializedName("inapp_upgrade_strategy")
  public final int upgradeStrategy;

  /**
   * Cold launches per day before triggers are armed; 0 or less means no minimum.
   */
  @SerializedName("scene_cold_launch_count")
  public final int coldLaunchCount;

  @SerializedName("scene_feed_vv_num")
  public final int feedVvNum;

  @SerializedName("scene_metab_enter_num")
  public final int metabEnterNum;

  /**
   * Days between shown dialogs; the -1 default turns this gate off.
   */
  @SerializedName("freq_show_interval_days")
  public final int freqShowIntervalDays;

  /**
   * Shows allowed before the reset interval applies; -1 turns the limit off.
   */
  @SerializedName("freq_show_max_times")
  public final int freqShowMaxTimes;

  @SerializedName("freq_reset_interval_days")
  public final int freqResetIntervalDays;

  @SerializedName("filter_min_available_storage")
  public final long filterMinAvailableStorage;

  @SerializedName("filter_min_network_speed")
  public final int filterMinNetworkSpeed;

  @SerializedName("filter_newuser_notshow_days_preinstalled")
  public final int filterNewUserNotShowDaysPreinstalled;

  @SerializedName("filter_newuser_notshow_days_normal")
  public final int filterNewUserNotShowDaysNormal;

  @SerializedName("filter_min_version_diff")
  public final int filterMinVersionDiff;

  @SerializedName("enable_show_install_dialog")
  public final boolean enableShowInstallDialog;

  /**
   * The Integer.MAX_VALUE default is a day gap DayDiffChecker can never reach, so badges stay
   * hidden unless this is configured.
   */
  @SerializedName("show_settings_red_dot_version_diff")
  public final int showSettingsRedDotVersionDiff;

  public InAppUpgradeConfig(byte b) {
    this.upgradeStrategy = 0;
    this.coldLaunchCount = 0;
    this.feedVvNum = 3;
    this.metabEnterNum = 3;
    this.freqShowIntervalDays = -1;
    this.freqShowMaxTimes = -1;
    this.freqResetIntervalDays = 0;
    this.filterMinAvailableStorage = 1024L;
    this.filterMinNetworkSpeed = 100;
    this.filterNewUserNotShowDaysPreinstalled = -1;
    this.filterNewUserNotShowDaysNormal = -1;
    this.filterMinVersionDiff = 3;
    this.enableShowInstallDialog = true;
    this.showSettingsRedDotVersionDiff = Integer.MAX_VALUE;
  }

  private Object[] fieldValues() {
    return new Object[] {
        this.upgradeStrategy, this.coldLaunchCount, this.feedVvNum, this.metabEnterNum,
        this.freqShowIntervalDays, this.freqShowMaxTimes, this.freqResetIntervalDays,
        this.filterMinAvailableStorage, this.filterMinNetworkSpeed,
        this.filterNewUserNotShowDaysPreinstalled, this.filterNewUserNotShowDaysNormal,
        this.filterMinVersionDiff, this.enableShowInstallDialog, this.showSettingsRedDotVersionDiff
    };
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof InAppUpgradeConfig)) {
      return false;
    } else {
      return FormatUtils.arrayEquals(((InAppUpgradeConfig) obj).fieldValues(), fieldValues());
    }
  }

  public final int hashCode() {
    // The array is passed as the varargs, so its elements are hashed, not its identity.
    return Objects.hash(fieldValues());
  }

  public final String toString() {
    return FormatUtils.format2("InAppUpgradeConfig:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
        fieldValues());
  }
}
