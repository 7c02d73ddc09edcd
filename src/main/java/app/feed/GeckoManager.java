/*
 * Static helpers for resource package downloads. They cover a channel name list, a lazily created
 * update service, the storage directory, an access key chosen from the app channel, resume
 * settings copied from layered config, and an exposure report. reportGeckoExposure collects
 * downgrade channels and extra config strings into one map keyed by the chosen access key, then
 * passes it to the shared downloader with its callback.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ss.android.common.applog.AppLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class GeckoManager {
  /**
   * Starts with fifteen names and grows at run time through addChannelIfAbsent.
   */
  public static List<String> channelNames = MutableListUtils.mutableListOf(new String[]{"inbox", "discover", "login_home",
      "share", "profile", "long_press_list", "dm_messages", "dm_conversations", "profile_follow_list",
      "suggest_account_popup", "comment", "shooting_post", "inbox_detail_list", "music_selection", "settings"});
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public static final ChangeListener<Boolean> enabledFlag = EnabledFlagListener.INSTANCE;
  /**
   * Uses the synchronized lazy mode, unlike the other lazy values in this package.
   */
  public static final LazyFactoryValue geckoServiceLazy = LazyFactory.create(LazyMode.SYNCHRONIZED, StringTable.get(762));

  public static UpdateClient getGeckoService() {
    return (UpdateClient) geckoServiceLazy.getValue();
  }

  /**
   * Returns the cached directory only when it is set and flagged initialized. Otherwise it reads
   * the context's files directory again and caches it without touching the flag.
   */
  public static File getGeckoDir(Context context) {
    if (CacheDirHolder.dir != null && CacheDirHolder.dirInitialized) {
      return CacheDirHolder.dir;
    }
    CacheDirHolder.dir = context.getFilesDir();
    return CacheDirHolder.dir;
  }

  /**
   * Appends only when absent, so no name is listed twice. The return value only says whether the
   * channel was absent before.
   */
  public static boolean addChannelIfAbsent(String channel) {
    boolean result = channelNames.contains(channel);
    if (!result) channelNames.add(channel);
    return !result;
  }

  public static void applyGeckoParams() {
    LayeredConfigManager.getInstance();
    // The config read and the null check both fall back to the same default object, whose fields
    // start as false and 0.
    GeckoResumeConfig geckoResumeConfig = (GeckoResumeConfig) LayeredConfigManager.getObjectOr(true, "gecko_download_resume", GeckoResumeConfig.class, GeckoResumeConfigHolder.defaultConfig);
    if (geckoResumeConfig == null) geckoResumeConfig = GeckoResumeConfigHolder.defaultConfig;
    // Each call overwrites both resume fields of the shared cache settings object.
    GeckoCacheSettingsHolder.CONFIG.downloadResumeEnabled = geckoResumeConfig.open;
    GeckoCacheSettingsHolder.CONFIG.downloadResumeThreshold = geckoResumeConfig.threshold;
  }

  public static String getGeckoDirPath() {
    return getGeckoDir(PlayerKitAppContext.application).getAbsolutePath();
  }

  /**
   * Checks run in order. The prod-resources switch wins first, and the local_test or
   * performance_auto_test channel gives the test key. After that, only a channel matching "monkey"
   * gives the test key, while an empty or any other channel gets the prod key. For example, a
   * channel of "release" gets the prod key.
   */
  public static String getGeckoAccessKey() {
    if (LocalTestApiHolder.instance.api.isGeckoUseProdRes()) return "YOUR_GECKO_PROD_ACCESS_KEY";
    if (isLocalTestEnv() || isPerformanceAutoTest()) return "YOUR_GECKO_TEST_ACCESS_KEY";
    String channel = PlayerKitAppContext.channel;
    if (TextUtils.isEmpty(channel)) return "YOUR_GECKO_PROD_ACCESS_KEY";
    // Negated match: only a channel equal to "monkey" reaches the test key below.
    if (!StringUtils.equalsNullable(channel, "monkey", true)) return "YOUR_GECKO_PROD_ACCESS_KEY";
    return "YOUR_GECKO_TEST_ACCESS_KEY";
  }

  public static boolean isLocalTestEnv() {
    String channel = PlayerKitAppContext.channel;
    if (TextUtils.isEmpty(channel)) return false;
    return StringUtils.equalsNullable(channel, "local_test", true);
  }

  public static boolean isPerformanceAutoTest() {
    String channel = PlayerKitAppContext.channel;
    if (TextUtils.isEmpty(channel)) return false;
    return StringUtils.equalsNullable(channel, "performance_auto_test", true);
  }

  /**
   * Falls back to the literal "fake_did" when the server device id is null or empty.
   */
  public static String getDeviceId() {
    String did = AppLog.getServerDeviceId();
    return TextUtils.isEmpty(did) ? "fake_did" : did;
  }

  public static void reportGeckoExposure() {
    ConfigValueReader.init();
    Map<String, Object> geckoExceptionMap = new HashMap<String, Object>();
    String xGeckoAccessKey = getGeckoAccessKey();
    // Each downgrade channel goes into the report under its own name, wrapped together with its
    // whole entry.
    Set<Map.Entry<String, Integer>> entrySet = GeckoDowngradeConfig.getDowngradeChannels().entrySet();
    for (Map.Entry<String, Integer> item : entrySet) {
      geckoExceptionMap.put(item.getKey(), new ExposureEntryValue(item));
    }
    // Each value of this JSON object names another config key. Any non-empty string read for that
    // key is added under the key, so a key equal to a channel name replaces that channel's entry.
    Object keyMapObj = ConfigValueReader.readValue("ul_gecko_exposure_key_map", false, JsonObject.class);
    try {
      if (keyMapObj instanceof JsonObject) {
        JsonObject JSON_CONFIG = (JsonObject) keyMapObj;
        Set<String> jsonKeys = JSON_CONFIG.keySet();
        for (String jsonKey : jsonKeys) {
          // getAsString throws on a non-primitive value. The catch then ends the loop but keeps
          // the entries added so far.
          String resKey = JSON_CONFIG.get(jsonKey).getAsString();
          Object resValueObj = ConfigValueReader.readValue(resKey, true, String.class);
          if (resValueObj instanceof String && ((CharSequence) resValueObj).length() != 0) {
            geckoExceptionMap.put(resKey, new ExposureValue(resValueObj));
          }
        }
      }
    } catch (Exception e) {
      // a malformed key map is skipped
    }
    GeckoDownloader downloader = GeckoManagerHolder.manager;
    // This is a single-entry map keyed by the access key, so the null and empty checks below pass
    // and the loop runs once.
    Map packageExceptionData = java.util.Collections.singletonMap(xGeckoAccessKey, geckoExceptionMap);
    if (packageExceptionData != null && !packageExceptionData.isEmpty()) {
      Set<String> keySet = packageExceptionData.keySet();
      for (String packageName : keySet) {
        Map packageData = (Map) packageExceptionData.get(packageName);
        if (packageData != null) {
          GeckoDownloader.putExposureData(packageName, packageData, downloader.callback);
        }
      }
    }
  }
}
