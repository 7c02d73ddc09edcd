/*
 * Sets up the network component at startup from the helios_settings model, falling back to the
 * defaults. It first appends an allow-list entry for four log and request-combine paths, then uses
 * the configured sample rate to decide whether to continue. When sampled, it reads the current env
 * and lane from a stored Keva string, builds the app info, wires it, a settings getter and an
 * event monitor into NetworkComponent's static fields, installs hooks, records the offline-env
 * flag and registers a settings change listener. Unsampled runs only add the allow-list entry.
 */
package com.ss.android.ugc.aweme.launcher.task;

import app.feed.AllowNetworkApiConfig;
import app.feed.AppEnvironmentHolder;
import app.feed.DefaultSettings;
import common.HeliosAppInfo;
import common.HookInstaller;
import app.feed.LazyInitializer;
import common.LegoPriority;
import app.feed.LegoTask;
import common.NetworkEventMonitor;
import app.feed.NewUserDetector;
import app.feed.SampleDecider;
import app.feed.SetUtils;
import common.SettingsChangeListener;
import app.feed.SettingsModel;
import app.feed.StringReplaceKt;
import app.feed.NetworkOfflineEnvFlag;
import app.feed.TaskType;

import android.app.Application;
import android.content.Context;

import com.bytedance.helios.network.NetworkComponent;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.KevaImpl;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PumbaaInitTask implements LegoTask {
  @Override
  public final void run(Context context) {
    System.nanoTime();
    // A null context or a null application context ends the task before anything is changed.
    Application currentApp = (Application)(context == null ? null :
                                           context.getApplicationContext());
    if (currentApp == null) return;
    SettingsModel migrationSettings = (SettingsModel)SettingsManager.getInstance()
                    .getSettingOrDefault("helios_settings",
                                         SettingsModel.class,
                                         DefaultSettings.DEFAULT);
    // A null result is replaced by the default as well, so the fields read below come from a real
    // model.
    if (migrationSettings == null) {
      migrationSettings = DefaultSettings.DEFAULT;
    }

    List<AllowNetworkApiConfig> apiList = migrationSettings.networkConfig.allowNetworkApiConfigs;
    Set urls =
        SetUtils.setOf(new String[]
                       { "/service/2/app_log_test/", "/service/2/app_log/",
                         "/tfe/api/request_combine/v1/", "/common" });
    // The list is changed in place, so the entry lands in whichever settings object was chosen,
    // including DefaultSettings.DEFAULT, and each run appends one more entry.
    apiList.add(new AllowNetworkApiConfig(null, urls, null, 5));

    // Every step after this runs only on a sampled run.
    final boolean sample =
        SampleDecider.shouldSample(migrationSettings.networkConfig.enabledSampleRate);

    if (sample) {
      Pair env = null;
      String envSetString =
          KevaImpl.getRepo("keva_repo_env_sdk", 1).getString("key_env_current", "");

      // The current env and lane come from the first entry of the stored config list.
      try {
        // Malformed JSON, a missing key, a non-string value or an empty configList all leave env
        // null; any Throwable is swallowed.
        if (envSetString != null) {
          if (!StringReplaceKt.isBlank((CharSequence)envSetString)) {
            JSONObject envJson = new JSONObject(envSetString);
            JSONArray configList = envJson.getJSONArray("configList");
            if (configList.length() > 0) {
              JSONObject config = (JSONObject)configList.get(0);
              if (config != null) {
                env = new Pair<>((String)config.get("env"), (String)config.get("lane"));
              }
            }
          }
        }
      }
      catch (Throwable t) {}
      NetworkComponent networkComponent = NetworkComponent.INSTANCE;

      // When env is null, both the env and lane arguments are empty strings.
      HeliosAppInfo appInfo = new HeliosAppInfo(
                  currentApp, AppEnvironmentHolder.appId, AppEnvironmentHolder.updateVersionCode,
                  AppEnvironmentHolder.appName, AppEnvironmentHolder.debug, NewUserDetector.isNewUser(),
                  AppEnvironmentHolder.channel,
                  (env == null ? null : (String)env.getFirst()) != null ?
                      (env == null ? null : (String)env.getFirst()) :
                      "",
                  (env == null ? null : (String)env.getSecond()) != null ?
                      (env == null ? null : (String)env.getSecond()) :
                      "");
      NetworkEventMonitor eventMonitor = new NetworkEventMonitor();
      // The LazyInitializer wraps the chosen settings, and invoking it right below stores its
      // result as NetworkComponent.settings.
      Function0 settingsGetter = new LazyInitializer(migrationSettings, 414);


      // All four static fields are assigned before HookInstaller.install runs and before
      // isOffLineEnv is read.
      NetworkComponent.appInfo = appInfo;
      NetworkComponent.settingsGetter = settingsGetter;
      NetworkComponent.eventMonitor = eventMonitor;
      NetworkComponent.settings = settingsGetter != null ? (SettingsModel)settingsGetter.invoke() : null;
      HookInstaller.install();
      // The offline flag is read once here; nothing in this method refreshes it on later settings
      // changes.
      NetworkOfflineEnvFlag.offlineEnv = networkComponent.isOffLineEnv();

      // The listener is added only after setup completes, and only on sampled runs.
      SettingsManager.getInstance().addListener(SettingsChangeListener.INSTANCE);
    }
    System.nanoTime();
  }

  @Override
  public final String getTaskId() {
    return getTaskName();
  }

  @Override
  public final String getTaskName() {
    return this.getClass().getSimpleName();
  }

  @Override
  public final int getLegoPriority() {
    return LegoPriority.CPU;
  }

  @Override
  public final int getTaskLevel() {
    return 3;
  }

  @Override
  public final TaskType type() {
    return TaskType.BACKGROUND;
  }

  @Override
  public final int targetProcess() {
    return 1048575;
  }
}
