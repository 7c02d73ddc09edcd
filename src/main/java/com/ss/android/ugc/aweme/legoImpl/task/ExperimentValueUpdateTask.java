/*
 * Copies two experiment values into local storage. The "ul_gson_opt_1" layered-config int goes
 * into the Keva repo "GSON_REFLECT_OPT" under "GSON_OPT", and "local_shunt_experiment" goes into
 * ABTestLocalStore. Runs at APP_BACKGROUND when crashSdkConfig.isEnabled() is true, otherwise at
 * BOOT_FINISH.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.ABTestLocalStore;
import app.feed.LayeredConfigManager;
import app.feed.ConfigResolver;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.crashSdkConfig;

import android.content.Context;

import com.bytedance.ies.abmock.ClientExpManager;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.lego.LegoDefaults;

public final class ExperimentValueUpdateTask implements LegoTask {
   @Override
   public final TaskType type() {
      return crashSdkConfig.isEnabled() ? TaskType.APP_BACKGROUND : TaskType.BOOT_FINISH;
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
      Keva repo = KevaImpl.getRepo("GSON_REFLECT_OPT", 1);
      LayeredConfigManager.getInstance();
      // 0 is the default passed to getInt. getInstance is called on the line above and its result
      // dropped, the same order FeedCacheTask uses before its getInt.
      repo.storeInt("GSON_OPT", LayeredConfigManager.getInt(true, "ul_gson_opt_1", 0));
      // The default handed to ConfigResolver.get is Integer 0, from parseDouble("0") cast to int,
      // with ClientExpManager.local_shunt_experiment as the last argument.
      ABTestLocalStore.instance.put("local_shunt_experiment", (Integer)ConfigResolver.get("local_shunt_experiment", int.class, Integer.valueOf((int)Double.parseDouble("0")), true, ClientExpManager.local_shunt_experiment));
   }
}
