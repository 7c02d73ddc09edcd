package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.IndexedLazyValueTable;
import app.feed.TaskDependencies;
import app.feed.FunctionTaskExecutors;
import app.feed.TaskType;
import app.feed.ThreadPools;
import app.feed.UpdateStrategyConfig;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoDefaults;

/**
 * Submits IndexedLazyValueTable entry 90 to the shared pool, only when the user strategy is enabled.
 * Otherwise the task does nothing.
 */
public final class FetchUserStrategyTask implements LegoTask {
   @Override
   public final TaskType type() {
      return TaskType.BOOT_FINISH;
   }

   @Override
   public TaskDependencies getDependencies() {
      return LegoDefaults.getDefaultDependencies(this);
   }

   /**
    * Returns 1 where DeviceListInitTask and the feed cache tasks return 1048575, so this task
    * targets a different process selection.
    */
   @Override
   public final int targetProcess() {
      return 1;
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
      // When the strategy is off nothing is stored, so every later run checks UpdateStrategyConfig
      // again.
      if (UpdateStrategyConfig.isUserStrategyEnabled()) {
         IndexedLazyValueTable entry = IndexedLazyValueTable.getArray(90);
         // Entry 90 is fetched afresh on each run and handed to the pool without waiting. Repeated
         // runs submit it again each time.
         FunctionTaskExecutors.submitAsync(ThreadPools.getExecutor(), entry);
      }

   }
}
