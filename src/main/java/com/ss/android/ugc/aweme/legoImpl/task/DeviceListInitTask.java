package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.PreloadRegistry;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoDefaults;

/**
 * Calls PreloadRegistry.getSetForKey at the BACKGROUND stage and does nothing else. It uses the same
 * process mask, CPU type and priority as the other feed tasks.
 */
public final class DeviceListInitTask implements LegoTask {
   @Override
   public final TaskType type() {
      return TaskType.BACKGROUND;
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
      PreloadRegistry.getSetForKey("");
   }
}
