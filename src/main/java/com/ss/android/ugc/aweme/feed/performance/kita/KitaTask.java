/*
 * Runs once boot finishes and, when KitaConfig allows it and an activity is showing, sets the
 * LocalTestFeatureFlags fields and sets up the Kita tooling once per process. A shared lock and
 * the KitaInitState.initialized flag make only the first successful pass do setup; later runs only
 * set enabledFlag. The setup runs the pre-initializer on the main thread or posts it there,
 * derives a level from the configured threshold, hooks clicks on the current activity and
 * registers activity lifecycle callbacks.
 */
package com.ss.android.ugc.aweme.feed.performance.kita;

import app.feed.ActivityTracker;
import app.feed.ClickListenerHook;
import app.feed.LocalTestFeatureFlags;
import app.KitaConfig;
import app.KitaInitRunnable;
import app.KitaInitState;
import app.KitaLifecycleCallbacks;
import app.KitaPreInitializer;
import app.KitaRunnables;
import app.feed.LegoTask;
import app.feed.MainHandlerHolder;
import app.feed.ProcessType;
import app.SessionState;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class KitaTask implements LegoTask {
  @Override
  public TaskDependencies getDependencies() {
    return LegoTaskDefaults.$default$getDependencies(this);
  }

  @Override
  public final String getDisplayName() {
    return getTaskName();
  }

  @Override
  public final int getPriority() {
    return 3;
  }

  @Override
  public final int getProcessType() {
    return ProcessType.CPU;
  }

  @Override
  public final String getTaskName() {
    return getClass().getSimpleName();
  }

  /**
   * Returns without changing any state when Kita is disabled or no activity is current, since the
   * click hook needs that activity.
   */
  @Override
  public final void run(Context context) {
    if (!KitaConfig.isEnabled())
      return;
    Activity activity = ActivityTracker.instance.getCurrentActivity();
    if (activity == null)
      return;
    // These flags and the posted runnable are set on every qualifying run, before the once-only
    // check.
    LocalTestFeatureFlags.verbose = true;
    LocalTestFeatureFlags.enabled = false;
    MainHandlerHolder.post(KitaRunnables.runnable);
    int threshold = KitaConfig.getThreshold();
    // Holding the shared lock makes concurrent runs see a consistent initialized flag, so setup
    // happens at most once.
    synchronized (KitaInitState.lock) {
      if (KitaInitState.initialized) {
        LocalTestFeatureFlags.enabledFlag = true;
      } else {
        // Any exception during setup is swallowed; since initialized is set before the level
        // arithmetic and the click hook, a failure after that point is not retried.
        try {
          // Initialization must happen on the main thread.
          if (Looper.getMainLooper() != Looper.myLooper()) {
            (new Handler(Looper.getMainLooper())).post(new KitaInitRunnable());
          } else {
            KitaPreInitializer.init();
            SessionState.restore();
          }
          // When called off the main thread the setup is only posted, so initialized becomes true
          // before the posted runnable has run.
          KitaInitState.initialized = true;
          LocalTestFeatureFlags.threshold = threshold;
          // The level counts from the nearer end of 0–100: a threshold of 20 gives 100/20 = 5 with
          // strictMode false, while 75 gives 100/(100-75) = 4 with strictMode true.
          if (LocalTestFeatureFlags.threshold < 50) {
            LocalTestFeatureFlags.level = 100 / LocalTestFeatureFlags.threshold;
            LocalTestFeatureFlags.strictMode = false;
          } else {
            LocalTestFeatureFlags.level = 100 / (100 - LocalTestFeatureFlags.threshold);
            LocalTestFeatureFlags.strictMode = true;
          } 
          // debugMode follows the level's parity, so a level of 5 turns it on and a level of 4
          // leaves it off.
          LocalTestFeatureFlags.debugMode = LocalTestFeatureFlags.level % 2 == 1;
          LocalTestFeatureFlags.enabledFlag = true;
          ClickListenerHook clickListenerHook = new ClickListenerHook(activity);
          clickListenerHook.install();
          activity.getApplication().registerActivityLifecycleCallbacks(new KitaLifecycleCallbacks());
        } catch (Exception exception) {}
      } 
    } 
  }

  @Override
  public final int targetProcess() {
    return 1048575;
  }

  @Override
  public final TaskType type() {
    return TaskType.BOOT_FINISH;
  }
}
