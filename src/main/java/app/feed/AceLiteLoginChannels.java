/*
 * Holds the ace_lite_login_channels key's default channel list (sms, facebook, google) and a
 * static slot for a cached list.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.List;

@SettingsKey(L = "ace_lite_login_channels")
public final class AceLiteLoginChannels {
  public static final List<String> defaultChannels = CharSequenceSearchUtils.split(
      "sms,facebook,google", new String[]{","}
  );
  public static List<String> cachedChannels;
}
