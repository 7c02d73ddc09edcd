/*
 * At BOOT_FINISH, starts a 10 second delay and then runs FeedCacheJudge.task on the shared thread
 * pool; run returns at once without waiting.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.FeedCacheJudge;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskType;
import app.feed.ThreadPools;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoDefaults;

public final class FeedCacheJudgeTask implements LegoTask {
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
      // The delay is in milliseconds, as with the other TaskExecutor.schedule calls here. Each run
      // schedules its own delayed job, so running the task twice queues FeedCacheJudge.task twice.
      TaskExecutor.schedule(10000L).then(FeedCacheJudge.task, ThreadPools.getExecutor(), null);
   }
}
