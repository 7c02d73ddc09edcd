/*
 * A task that runs when boot finishes. When LinkDialogChecker is enabled, it asks the account
 * tracker's event center to track app account info with the source "boot". The response goes
 * through a logging callback that wraps a bind prompt callback.
 */
package com.ss.android.ugc.aweme.login.task;

import app.feed.AccountTracker;
import app.feed.BindPromptCallback;
import app.feed.EventCenter;
import app.feed.LegoTask;
import app.feed.LinkDialogChecker;
import app.feed.LoggingResponseCallback;
import app.feed.NewAccountInfoTaskHolder;
import app.feed.TaskType;

import android.content.Context;

public final class GetNewAccountInfoTask implements LegoTask {
   /**
    * The shared instance comes from a holder class instead of being built here.
    */
   public static final GetNewAccountInfoTask INSTANCE = NewAccountInfoTaskHolder.INSTANCE;

   // The parameter only distinguishes this constructor.
   public GetNewAccountInfoTask(byte ignored) {}

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
   public final TaskType type() {
      return TaskType.BOOT_FINISH;
   }

   @Override
   public final int getPriority() {
      return 4;
   }

   @Override
   public final void run(Context context) {
      // When the checker is disabled, run does nothing.
      if(LinkDialogChecker.INSTANCE.isEnabled()) {
         // Both the tracker and its event center are lazy values, so the first run may create
         // them.
         AccountTracker tracker = (AccountTracker) AccountTracker.lazyTracker.getValue();
         BindPromptCallback bindPromptCallback = new BindPromptCallback();

         ((EventCenter) tracker.lazyState.getValue()).trackAppAccountInfo("boot", new LoggingResponseCallback(bindPromptCallback));
      }
   }

}
