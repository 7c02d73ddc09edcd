/*
 * Moves the feed cache strategy through app stages with one class: the stage given to the
 * constructor is what type() reports and what run switches on. BACKGROUND puts the strategy in
 * background mode, and IDLE takes it out when the cache is enabled. BOOT_FINISH schedules delayed
 * continuations on the main executor; once the configured cache duration has passed since
 * "lastTime", it instead dispatches a new BACKGROUND instance through schedule. Nothing runs
 * unless the cache is enabled or FeedLongSettingTwo is non-zero, and any other stage matches no
 * case and does nothing.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.CacheConfig;
import app.feed.LayeredConfigManager;
import app.feed.FeedBoolSettingOne;
import app.feed.FeedCacheManager;
import app.feed.FeedLongSettingTwo;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.StartupTaskContinuation;
import app.feed.TaskBuilder;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoDefaults;

public final class FeedCacheTask implements LegoTask {
   public final TaskType stage;

   public FeedCacheTask(TaskType stage) {
      this.stage = stage;
   }

   @Override
   public final TaskType type() {
      return this.stage;
   }

   @Override
   public TaskDependencies getDependencies() {
      return LegoDefaults.getDefaultDependencies(this);
   }

   @Override
   public int targetProcess() {
      return 1048575;
   }

   @Override
   public String getKey() {
      return this.getTaskName();
   }

   @Override
   public String getTaskName() {
      return this.getClass().getSimpleName();
   }

   @Override
   public int getProcessType() {
      return ProcessType.CPU;
   }

   @Override
   public int getPriority() {
      return 3;
   }

   @Override
   public final void run(Context context) {
      if (CacheConfig.isCacheEnabled() || FeedLongSettingTwo.getValue() != 0L) {
         switch (this.stage) {
            case BACKGROUND:
               CacheConfig.getCacheStrategy().setBackground(true);
               return;
            case IDLE:
               if (CacheConfig.isCacheEnabled()) {
                  CacheConfig.getCacheStrategy().setBackground(false);
                  return;
               }

               return;
            case BOOT_FINISH:
               if (CacheConfig.isCacheEnabled()) {
                  long delayMillis;
                  try {
                     LayeredConfigManager.getInstance();
                     // The setting is in seconds: the default 120 gives 120 × 1000 = 120000 ms,
                     // the same value used when reading the setting throws.
                     delayMillis = LayeredConfigManager.getInt(true, "feed_cache_v2_foreground_delay_time", 120) * 1000L;
                  } catch (Exception e) {
                     delayMillis = 120000L;
                  }

                  // A setting of zero or below schedules no continuation.
                  if (delayMillis > 0L) {
                     TaskExecutor.schedule(delayMillis).then(new StartupTaskContinuation(7), TaskExecutor.mainExecutor, null);
                  }
               }

               // This check runs even when the cache is disabled, as long as a non-zero
               // FeedLongSettingTwo let the outer test pass.
               if (FeedBoolSettingOne.getValue()) {
                  Number cacheDuration = FeedLongSettingTwo.getValue();
                  if (cacheDuration.longValue() > 0L && cacheDuration != null) {
                     // Time left until the cache duration has passed since "lastTime"
                     long remaining = cacheDuration.longValue();
                     // A missing "lastTime" defaults to now, so about the full duration remains.
                     // With a duration of 3600000 and lastTime 4000000 ms ago, remaining is
                     // -400000, and a BACKGROUND task is dispatched at once.
                     remaining -= System.currentTimeMillis() - FeedCacheManager.getKeva().getLong("lastTime", System.currentTimeMillis());
                     if (remaining < 0L) {
                        schedule(TaskType.BACKGROUND);
                     } else {
                        TaskExecutor.schedule(remaining).then(new StartupTaskContinuation(6), TaskExecutor.mainExecutor, null);
                     }
                  }
               }
         }
      }
   }

   /**
    * Each call builds its own TaskBuilder holding one new FeedCacheTask for the given stage, and
    * dispatches it.
    */
   public static void schedule(TaskType stage) {
      TaskBuilder tmp = new TaskBuilder();
      tmp.addTask(new FeedCacheTask(stage));
      tmp.dispatch();
   }
}
