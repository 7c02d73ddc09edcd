/*
 * Calls DynamicSettingsFlag.isDynamicSettingsEnabled() once at BOOT_FINISH, so whatever that call
 * does when it is evaluated happens during startup in the processes this task targets.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.DynamicSettingsFlag;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoDefaults;

public final class ExposeLoginContainerExpTask implements LegoTask {
   @Override
   public final TaskType type() {
      return TaskType.BOOT_FINISH;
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
      // The returned boolean is discarded; the task has no other effect and stores nothing.
      DynamicSettingsFlag.isDynamicSettingsEnabled();
   }
}
