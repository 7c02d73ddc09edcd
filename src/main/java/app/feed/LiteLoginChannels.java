/*
 * Parses the lite_login_channels setting, a comma-separated string with the sms,facebook,google
 * text as its fallback, into a list and caches it in a static field, so later calls skip the
 * settings lookup and the parsing.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SettingsKey(L = "lite_login_channels")
public final class LiteLoginChannels {
  public static final List<String> defaultChannels = CharSequenceSearchUtils.split(
      "sms,facebook,google", new String[]{","}
  );
  public static List<String> cachedChannels;

  public static List<String> getChannels() {
    if (cachedChannels == null) {
      SettingsManager.L();
      String channelsSetting = SettingsManager.L("lite_login_channels", "sms,facebook,google");

      try {
        List<String> channels = new ArrayList<>();
        Iterator<String> iterator = CharSequenceSearchUtils.split(channelsSetting, new String[]{","}).iterator();

        while (iterator.hasNext()) {
          channels.add(iterator.next());
        }

        // SMS login is always offered, first in the list.
        if (!channels.contains(ChannelType.SMS.value)) {
          // For example, a setting of "facebook,google" is cached as SMS, facebook, google.
          channels.add(0, ChannelType.SMS.value);
        }

        cachedChannels = channels;
      } catch (Exception e) {
        // A parse failure returns the default list without caching anything, so the next call
        // reads and parses the setting again.
        return defaultChannels;
      }
    }

    List<String> result = cachedChannels;
    if (result == null) {
      result = defaultChannels;
    }

    return result;
  }
}
