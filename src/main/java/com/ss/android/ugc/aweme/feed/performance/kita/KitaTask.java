package com.ss.android.ugc.aweme.feed.performance.kita;

import app.feed.ActivityTracker;
import app.feed.ClickListenerHook;
import app.feed.FeatureFlags3;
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

  @Override
  public final void run(Context context) {
    if (!KitaConfig.isEnabled())
      return;
    Activity activity = ActivityTracker.instance.getCurrentActivity();
    if (activity == null)
      return;
    // These flags are set on every run, even when initialization has already happened.
    FeatureFlags3.verbose = true;
    FeatureFlags3.enabled = false;
    MainHandlerHolder.post(KitaRunnables.runnable);
    int threshold = KitaConfig.getThreshold();
    synchronized (KitaInitState.lock) {
      // Checked under the lock so that two runs cannot both initialize.
      if (KitaInitState.initialized) {
        FeatureFlags3.enabledFlag = true;
      } else {
        try {
          // Initialization must happen on the main thread.
          if (Looper.getMainLooper() != Looper.myLooper()) {
            (new Handler(Looper.getMainLooper())).post(new KitaInitRunnable());
          } else {
            KitaPreInitializer.init();
            SessionState.restore();
          }
          // Marked as initialized once the work is run or handed to the main thread. Later runs
          // only set enabledFlag.
          KitaInitState.initialized = true;
          FeatureFlags3.threshold = threshold;
          // Integer division. For example, threshold 20 gives level 5 and strictMode false, and 75
          // gives 100/25 = 4 and strictMode true.
          if (FeatureFlags3.threshold < 50) {
            FeatureFlags3.level = 100 / FeatureFlags3.threshold;
            FeatureFlags3.strictMode = false;
          } else {
            FeatureFlags3.level = 100 / (100 - FeatureFlags3.threshold);
            FeatureFlags3.strictMode = true;
          } 
          // debugMode is set when level is odd: 5 gives true and 4 gives false.
          FeatureFlags3.debugMode = FeatureFlags3.level % 2 == 1;
          FeatureFlags3.enabledFlag = true;
          ClickListenerHook clickListenerHook = new ClickListenerHook(activity);
          clickListenerHook.install();
          // Any exception in this block is swallowed and leaves no further trace.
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
