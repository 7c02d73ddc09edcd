/*
 * A background startup task reads three account values through loaders built on the application
 * and stores them in GlobalFlags. Each value becomes null when it is missing or of the wrong type.
 */
package com.ss.android.ugc.aweme.login.task;

import app.feed.PlayerKitAppContext;
import app.feed.GlobalFlags;
import app.feed.LegoTask;
import app.feed.LoaderFactory;
import app.feed.TaskType;

import android.app.Application;
import android.content.Context;

public final class AccountGetPartSpValueTask implements LegoTask {
   public static final AccountGetPartSpValueTask INSTANCE = new AccountGetPartSpValueTask();


    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
   public final TaskType type() {
      return TaskType.BACKGROUND;
   }

   @Override
   public final int getPriority() {
      return 4;
   }

   @Override
   public final void run(Context context) {
      Application app = PlayerKitAppContext.application;
      // A fresh loader is created for each key. The three reads do not share one.
      Object b = LoaderFactory.createLoader(app, "").getParam("account_need_resume");
      // With the instanceof check, a stored non-Boolean gives null here instead of a
      // ClassCastException.
      GlobalFlags.cachedFlag = (Boolean)(!(b instanceof Boolean)?null:b);

       b = LoaderFactory.createLoader(app, "").getParam("account_resume_schema");
      GlobalFlags.currentValue = (String)(!(b instanceof String)?null:b);
      b = LoaderFactory.createLoader(app, "").getParam("show_account_panel");

      GlobalFlags.cachedFlagCopy = (Boolean)(b instanceof Boolean?b:null);
   }

}
