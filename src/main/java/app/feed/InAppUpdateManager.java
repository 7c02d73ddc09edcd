/*
 * Drives the in-app update prompt. init builds the manager from c.L and adds the gating
 * conditions; for strategy 1 or 3 it also counts today's cold boots and, once there are enough,
 * registers the feed and metab handlers. tryShowUpdate takes a scene. Dialog scenes must pass a
 * once flag, a string filter, frequency limits and either the conditions or the cached user
 * strategy before the manager's LB task goes to InAppUpdateHandler. onDialogResult stores a
 * confirmation, which showInstallDialog reads and clears when fromUser is set.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ss.android.ugc.aweme.utils.GsonProviderFactory;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class InAppUpdateManager {

  public static boolean initialized;

  /**
   * Null until init sets it; tryShowUpdate and showInstallDialog return at once while it is null.
   */
  public static com.google.android.play.core.a.b appUpdateManager;

  /** The install state listener registered on appUpdateManager, if any; cleared listeners are null. */
  public static com.google.android.play.core.install.b installStateListener;

  /**
   * Loaded once at class load, falling back to defaults; init copies it to UpgradeStorage.config
   * for the frequency gates.
   */
  public static InAppUpgradeConfig config = UpgradeConfigSettings.getConfig();

  /**
   * Checked by tryShowUpdate when the user strategy is off; init appends to it, so a second init
   * adds each condition again.
   */
  public static List<UpgradeCondition> conditions = new ArrayList<>();

  /**
   * Created by init only once the cold-boot threshold is met; tryShowUpdate unregisters its
   * listener when it sets dialogShown.
   */
  public static UpdateScheduler scheduler;

  /**
   * Set by the first dialog-scene call past the string filter, even if a later gate blocks that
   * call.
   */
  public static boolean dialogShown;

  /**
   * Scene of the latest call, set before any gate; it names the scene in logged events and stored
   * confirmations.
   */
  public static UpdateScene lastTrigger;

  public static final LazyFactoryValue checkerLazy = LazyFactory.lazy(
      ArrayAccessor.get(113)
  );

  public static boolean isEnabled() {
    return config.upgradeStrategy != 0;
  }

  /**
   * A destroyed or finishing activity counts as absent, so no dialog is attached to it.
   */
  public static Activity getTopActivity() {
    Activity activity = ActivityTracker.instance.getCurrentActivity();
    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
      return null;
    } else return activity;
  }

  public static void tryShowUpdate(UpdateScene scene) {
    if (InAppUpdateManager.appUpdateManager == null) {
      return;
    }
    lastTrigger = scene;
    final boolean showDialog = scene.showDialog;
    if (showDialog) {
      if (dialogShown) { return; }

      // A match for app_update_new ends the call before the once flag is set, so a later call can
      // still try.
      if (StringFilterHolder.matches("app_update_new")) {
        return;
      }

      dialogShown = true;

      // cancel the scheduler's listeners
      UpdateScheduler sch = InAppUpdateManager.scheduler;
      if (sch != null && sch.listener != null) {
        RequestIdCounter.INSTANCE.observers.remove(sch.listener);
      }

      // With N interval days above 0, blocks while at most N days have passed since the last show;
      // e.g. N = 3 with a show 2 days ago blocks.
      if (UpgradeStorage.config.freqShowIntervalDays > 0) {
        long lastShowTime = UpgradeStorage.getKeva().getLong("last_show_upgrade_time_mills", 0L);
        if (System.currentTimeMillis() - lastShowTime <= (long) UpgradeStorage.config.freqShowIntervalDays * 86400000L) {
        return;
        }
      }

      // Once shows reach the max, blocks until the reset days pass, then zeroes the count; e.g.
      // max 2, reset 7, last show 8 days ago resets.
      if (UpgradeStorage.config.freqShowMaxTimes > 0 && UpgradeStorage.getKeva().getInt("upgrade_show_times", 0) >= UpgradeStorage.config.freqShowMaxTimes) {
        long lastShowTime = UpgradeStorage.getKeva().getLong("last_show_upgrade_time_mills", 0L);
        if (System.currentTimeMillis() - lastShowTime < (long) UpgradeStorage.config.freqResetIntervalDays * 86400000L) {
          return;
        }

        // A reset interval of 0 or less never blocks, so the count is zeroed straight away.
        UpgradeStorage.getKeva().storeInt("upgrade_show_times", 0);
      }

      if (!UpdateStrategyConfig.isUserStrategyEnabled()) {
        for (UpgradeCondition cond : conditions) {
          if (cond.isRequired() && !cond.isPassed()) {
            return;
          }
        }
      } else {
        // load the cached strategy list on first use
        if (StrategyStorage.strategies == null) {
          // Parsed once per process; a missing key leaves strategies null, and the check below
          // then returns.
          String json = StrategyStorage.getKeva().getString("strategy_list", null);
          if (json != null) {
            List loaded = null;
            Object[] items = GsonProviderFactory.getGsonProvider().getGson().fromJson(json, StrategyItem[].class);
            if (items != null) {
              loaded = Arrays.asList(items);
            }
            // A null or empty parse is cached as EmptyList, so later calls skip parsing and return
            // below.
            StrategyStorage.strategies = loaded == null || loaded.isEmpty() ? EmptyList.INSTANCE : loaded;
          }
        }

        List strategies = StrategyStorage.strategies;
        if (strategies != null && !strategies.isEmpty()) {
          Iterable strategyIterable = StrategyStorage.strategies;
          if (strategyIterable == null) {
            return;
          }

          Iterator iterator = strategyIterable.iterator();

          StrategyItem strategy;
          // Only the first type-2 entry counts, and its value must be the string 1; with no type-2
          // entry the call returns.
          while(true) {
            if (!iterator.hasNext()) {
              return;
            }

            strategy = (StrategyItem) iterator.next();
            if (strategy.strategyType == 2) {
              break;
            }
          }

          if (!"1".equals(strategy.strategyValue)) {
            return;
          }
        } else {
          return;
        }
      }
    }

    final com.google.android.play.core.a.b manager = InAppUpdateManager.appUpdateManager;
    if (manager != null) {
      Task<com.google.android.play.core.a.a_2> task = manager.LB();
      if (task != null)  {
        task.addOnSuccessListener(new InAppUpdateHandler(showDialog));
      }
    }
  }

  public static void init(Context context) {
    if (!isEnabled()) return;

    // Set before the manager is built, so it stays true even if c.L throws.
    initialized = true;

    try {
      appUpdateManager = com.google.android.play.core.a.c.L(context.getApplicationContext());
    } catch (Exception e) {
      e.getMessage();
    }

    InAppUpdateManager.conditions.add(new SpaceThreshold(config.filterMinAvailableStorage));

    InAppUpdateManager.conditions.add(new CountThreshold(config.filterMinNetworkSpeed));

    UpgradeCondition cond = new DaysThreshold(config.filterNewUserNotShowDaysNormal);

    InAppUpdateManager.conditions.add(cond);

    UpgradeStorage.config = config;

    // Strategy 2 alone skips scene triggers; it only enables the badges in UpdateBadgeHelper.
    if (config.upgradeStrategy == 1 || config.upgradeStrategy == 3) {

      long lastBootMills = UpgradeStorage.getKeva().getLong("cold_boot_time_millis", 0L);
      // Per-day cold boot count: a stored time from today increments it, otherwise it restarts at
      // 1 with the current time stored; e.g. the third launch today gives 3.
      if (DateUtils.isToday(lastBootMills)) {
        UpgradeStorage.coldBootTimes = UpgradeStorage.getKeva().getInt("cold_boot_times", 0) + 1;
        UpgradeStorage.getKeva().storeInt("cold_boot_times", UpgradeStorage.coldBootTimes);
      } else {
        UpgradeStorage.coldBootTimes = 1;
        UpgradeStorage.getKeva().storeInt("cold_boot_times", 1);
        UpgradeStorage.getKeva().storeLong("cold_boot_time_millis", System.currentTimeMillis());
      }

      if (UpgradeStorage.coldBootTimes == -1) {
        UpgradeStorage.coldBootTimes = UpgradeStorage.getKeva().getInt("cold_boot_times", 0);
      }

      // A coldLaunchCount of 0 or less arms the triggers on every launch; otherwise they arm from
      // the Nth launch of the day, e.g. a count of 2 arms from the second launch.
      if (UpgradeStorage.config.coldLaunchCount <= 0 || UpgradeStorage.coldBootTimes >= UpgradeStorage.config.coldLaunchCount) {
        scheduler = new UpdateScheduler();
        if (scheduler.listener == null) {
          // The feed handler gets feedVvNum and the metab one gets metabEnterNum; an existing
          // listener is kept.
          scheduler.listener = new FeedEventHandler(config.feedVvNum);
        }
        RequestIdCounter.INSTANCE.observers.add(scheduler.listener);
        UpdateStateRegistry.listener = new MetabEventHandler(config.metabEnterNum);
      }
    }
  }

  public static void dispatchCheck(final boolean propagate) {
    UpdateStateHolder holder = (UpdateStateHolder) checkerLazy.getValue();
    InAppUpdateDialogCallback callback = new InAppUpdateDialogCallback(propagate);
    TaskExecutor.call(
      new ACallableS2S0200000_1(callback, holder, 85), ThreadPools.getDefault(), null
    );
  }

  /**
   * Shows the install bottom sheet on the live top activity, or returns quietly when the manager
   * or activity is missing or app_update_new matches.
   */
  public static void showInstallDialog(boolean fromUser, UpgradeDialogConfig dialogConfig) {
    if (InAppUpdateManager.appUpdateManager == null) { return; }
    final Activity activity = getTopActivity();
    if (activity == null) { return; }

    String sceneName = null;

    if (StringFilterHolder.matches("app_update_new")) {
      return;
    }

    // Reads, then clears, the stored scene; lastTrigger is used only if that read gives null, so
    // the default empty string logs as unknown.
    if (fromUser) {
      String fromkeva = UpgradeStorage.getKeva().getString("user_confirm_update_scene", "");
      UpgradeStorage.clearUserConfirm();

      if (fromkeva != null) {
        sceneName = fromkeva;
      } else {
        sceneName = lastTrigger != null ? lastTrigger.scene : null;
      }
    } else {
      sceneName = lastTrigger != null ? lastTrigger.scene : null;
    }

    UpdateEventLogger.logDialogEvent("app_update_install_dialog_show", sceneName, null);

    final String title = getStringOrDefault(activity, dialogConfig != null ? dialogConfig.title : null, R.string.dew);
    final String message = getStringOrDefault(activity, dialogConfig != null ? dialogConfig.message : null, R.string.di2);

    final String installText = getStringOrDefault(
      activity, dialogConfig != null ? dialogConfig.installButtonText : null, R.string.dev
    ) ;

    final String cancelText = getStringOrDefault(
        activity, dialogConfig != null ? dialogConfig.cancelButtonText : null, R.string.dqb
    );

    BottomSheetBuilder builder = new BottomSheetBuilder(activity);
    builder.setTitleText(title);
    builder.setMessageText(message);

    BottomSheetButtons.withButtonList(
      builder,
      new InstallDialogButtons(installText, sceneName, cancelText)
    );

    BottomSheet dialog = new BottomSheet(builder);
    dialog.getDialog().show();

  }

  public static String getStringOrDefault(Context ctx, String value, int key) {
    if (value != null && !TextUtils.isEmpty(value)) {
      return value;
    } else {
      try {
        return ctx.getString(key);
      } catch (Resources.NotFoundException e) {
        return "";
      }
    }
  }

  /**
   * -1 maps to update, 0 to cancel, anything else to failed.
   */
  public static void onDialogResult(int which) {
    final String action;
    switch (which) {
      case -1:
        action = "update";
        break;
      case 0:
        action = "cancel";
        break;
      case 1:
        action = "failed";
        break;
      default:
        action = "failed";
    }

    // Accepting stores the confirmation flag and, when known, the scene; with no lastTrigger any
    // earlier stored scene is left in place.
    if (which == -1) {
      UpdateScene trigger = lastTrigger;
      String sceneName = trigger != null ? trigger.scene : null;
      UpgradeStorage.getKeva().storeBoolean("user_confirm_update", true);
      if (sceneName != null) UpgradeStorage.getKeva().storeString("user_confirm_update_scene", sceneName);
    }

    UpdateScene trigger = lastTrigger;
    UpdateEventLogger.logDialogEvent("inapp_update_gp_dialog_operation", trigger != null ? trigger.scene : null, action);
  }


  /** Logs an update event with no parameters; the same as reportEvent. */
  public static void sendEvent(String eventName) {
    reportEvent(eventName);
  }

  /** Stops listening for install progress: installStateListener is unregistered from the update manager. */
  public static void cancelUpdate() {
    final com.google.android.play.core.a.b manager = InAppUpdateManager.appUpdateManager;
    if (installStateListener != null && manager != null) {
      manager.LB(installStateListener);
    }
  }

  /**
   * The dialog offered once a downloaded update is ready: install completes the update
   * (UpdateConfirmListener), cancel stops listening (UpdateCancelListener). The caller shows it.
   */
  public static android.app.Dialog createDialog(Activity activity) {
    return new android.app.AlertDialog.Builder(activity)
        .setTitle(getStringOrDefault(activity, null, R.string.dew))
        .setMessage(getStringOrDefault(activity, null, R.string.di2))
        .setPositiveButton(getStringOrDefault(activity, null, R.string.dev), UpdateConfirmListener.INSTANCE)
        .setNegativeButton(getStringOrDefault(activity, null, R.string.dqb), UpdateCancelListener.INSTANCE)
        .create();
  }

  /** Logs an update event with no parameters, as UpdateInstaller does for the install event. */
  public static void reportEvent(String eventName) {
    UpdateEventLogger.sendEvent(eventName, new java.util.LinkedHashMap<>());
  }
}
