/*
 * Boot-finish task that fetches the language resources for the app's current language through the
 * Gecko access key, on a CPU thread.
 */
package com.ss.android.ugc.aweme.hybrid.translate;

import app.feed.GeckoManager;
import app.feed.LanguageCodeMapper;
import app.feed.LanguageStorage;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoDefaults;

public final class PreloadTranslateTask implements LegoTask {
   @Override
   public TaskDependencies getTaskConfig() {
      // Task dependencies come from the Lego default implementation.
      return LegoDefaults.$default$getTaskConfig(this);
   }

   @Override
   public String getTaskName() {
      // The task name is the simple class name, so it reads "PreloadTranslateTask".
      return this.getClassName();
   }

   @Override
   public String getClassName() {
      return this.getClass().getSimpleName();
   }

   @Override
   public int getThreadType() {
      return ProcessType.CPU;
   }

   @Override
   public int getPriority() {
      return 3;
   }

   @Override
   public final void run(Context context) {
      String accessKey = GeckoManager.getGeckoAccessKey();
      String languageCode = LanguageCodeMapper.mapLanguageCode(LanguageStorage.getAppLanguage());
      // The download call is made on the thread running this task, and its outcome is not read
      // here.
      LanguageStorage.downloadLanguage(accessKey, languageCode, 1, true, null, null);
   }

   @Override
   public int targetProcess() {
      return 1048575;
   }

   @Override
   public final TaskType type() {
      return TaskType.BOOT_FINISH;
   }
}
