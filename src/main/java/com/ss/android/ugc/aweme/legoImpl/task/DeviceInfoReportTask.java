/*
 * Sends up to three reports per run: device info plus DeviceInfoCallback, an "exchange_info" event
 * saying which configured packages are installed, and, on API level 30 and above, a
 * DeviceInfoReporter job. Each of the first two is gated twice. A static reported flag stops
 * repeats within the process, and a Keva timestamp checked with DayAndDeviceUtils.isWithinDay
 * stops repeats across launches. Each timestamp is written before its work is submitted or logged,
 * so a report that later fails is not sent again until the window has passed.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.PlayerKitAppContext;
import app.feed.DayAndDeviceUtils;
import app.feed.DeviceInfoCallback;
import app.feed.DeviceInfoReporter;
import app.feed.KotlinResultErrorReporter;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.ExchangeInfoDefaults;
import app.feed.ExchangeInfoState;
import app.feed.ImageFlags;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskType;
import app.feed.ThreadPools;

import android.content.Context;
import android.os.Build;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.lego.LegoDefaults;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class DeviceInfoReportTask implements LegoTask {
   @Override
   public TaskType type() {
      // Runs at APP_BACKGROUND when ImageFlags.isFlag() is true, otherwise at BOOT_FINISH.
      return ImageFlags.isFlag() ? TaskType.APP_BACKGROUND : TaskType.BOOT_FINISH;
   }

   @Override
   public TaskDependencies getDependencies() {
      return LegoDefaults.getDefaultDependencies(this);
   }

   @Override
   public int targetProcess() {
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
   public void run(Context context) {
      if (!DayAndDeviceUtils.reported) {
         Context appContext = PlayerKitAppContext.applicationContext;
         // With no application context nothing is stored and the flag stays false, so a later run
         // tries again.
         if (appContext != null) {
            Keva keva = KevaImpl.getRepo("KEVA_KEY_REPO_DeviceInfoReporter", 0);
            long lastReportTime = keva.getLong("KEVA_KEY_TIME_DeviceInfoReporter", 0L);
            // A value of 0, the getLong default, means no report has been recorded yet. A
            // timestamp still inside the day window skips this branch and leaves the flag false,
            // so later runs in this process read Keva again.
            if (lastReportTime == 0L || !DayAndDeviceUtils.isWithinDay(lastReportTime)) {
               keva.storeLong("KEVA_KEY_TIME_DeviceInfoReporter", (new Date()).getTime());
               TaskExecutor.execute(() -> DayAndDeviceUtils.reportDeviceInfo(appContext), ThreadPools.getExecutor(), null);
               TaskExecutor.execute(DeviceInfoCallback.INSTANCE, ThreadPools.getExecutor(), null);
               DayAndDeviceUtils.reported = true;
            }
         }
      }

      if (!ExchangeInfoState.reported) {
         Keva keva = KevaImpl.getRepo(ExchangeInfoState.repoName, 0);
         long timestamp = keva.getLong(ExchangeInfoState.timeKey, 0L);
         if (timestamp == 0L || !DayAndDeviceUtils.isWithinDay(timestamp)) {
            Map<String, String> exchangeMap;
            try {
               // A null result or any exception replaces the value with
               // ExchangeInfoDefaults.defaultConfig.
               exchangeMap = (Map<String, String>) SettingsManager.L().L("exchange_info_config", Map.class, ExchangeInfoDefaults.defaultConfig);
               if (exchangeMap == null) {
                  exchangeMap = ExchangeInfoDefaults.defaultConfig;
               }
            } catch (Exception e) {
               exchangeMap = ExchangeInfoDefaults.defaultConfig;
            }
            // An empty map stores no timestamp and leaves the flag false, so every run reads the
            // config again.
            if (!exchangeMap.isEmpty()) {
               keva.storeLong(ExchangeInfoState.timeKey, (new Date()).getTime());
               ExchangeInfoState.reported = true;
               EventParams params = new EventParams();
               Iterator iterator = exchangeMap.entrySet().iterator();

               // Records for each configured key whether its package is installed
               while(iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)iterator.next();
                  String key = (String)entry.getKey();
                  String value = (String)entry.getValue();
                  boolean installed = false;
                  try {
                     // getPackageInfo throws when the package is not installed; the throwable goes
                     // to KotlinResultErrorReporter.report and installed stays false, so that key
                     // is logged as false.
                     PlayerKitAppContext.applicationContext.getPackageManager().getPackageInfo(value, 0);
                     installed = true;
                  }  catch (Throwable t) {
                     KotlinResultErrorReporter.report(t);
                  }
                  params.put(key, installed);
               }
               // All keys go out together in one event, after every entry has been checked.
               AppLogEventTracker.logMap("exchange_info", params.values);
            }
         }
      }

      // No flag or timestamp gates this step, so on API 30 and above every run submits a new
      // DeviceInfoReporter.
      if (Build.VERSION.SDK_INT >= 30) {
         TaskExecutor.execute(new DeviceInfoReporter(context), ThreadPools.getExecutor(), null);
      }
   }
}
