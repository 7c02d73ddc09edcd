/*
 * A fixed recommendation source config with key "privacy_setting", title "click" and level -3.
 */
package app.feed;

public final class PrivacySettingEntry extends RecommendSourceConfig {
  public static final PrivacySettingEntry INSTANCE = new PrivacySettingEntry();

  public PrivacySettingEntry() {
    super("privacy_setting", "click", -3, (byte) 0);
  }
}
