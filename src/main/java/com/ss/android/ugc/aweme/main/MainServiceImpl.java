/*
 * Implements the main service. It returns the settings registry as its payload and registers the
 * splash ad init task. It also sends two one-shot reporters to the app log executor, each guarded
 * by its own StartupStats flag. getInstance returns a located service when one exists and
 * otherwise builds a single fallback instance.
 */
package com.ss.android.ugc.aweme.main;

import app.feed.AppLogEventTracker;
import app.feed.ExitSloganReporter;
import app.feed.Lego;
import app.feed.LiteFirstFrameReporter;
import app.feed.SettingCombineRegistry;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.StartupStats;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.legoImpl.task.SplashAdInitTask;
import com.ss.android.ugc.aweme.main.api.IMainService;

public final class MainServiceImpl implements IMainService {

   @Override
   public final Object getMainPayload() {
      return SettingCombineRegistry.INSTANCE;
   }

   @Override
   public final void refreshMain() {
      // The flag is set before the reporter is submitted, so later calls skip it.
      if(!StartupStats.coldStart) {
         StartupStats.coldStart = true;
         TaskExecutor.execute(ExitSloganReporter.INSTANCE, AppLogEventTracker.getExecutor(), null);
      }

   }

   @Override
   public final void releaseMain() {
      SplashAdInitTask task = SplashAdInitTask.INSTANCE;
      // The same task is registered again on every call.
      Lego.INSTANCE.registerTask(task);
   }

   @Override
   public final void resetMain() {
      // This works the same way as refreshMain, with its own flag and the first-frame reporter.
      if(!StartupStats.didReady) {
         StartupStats.didReady = true;
         TaskExecutor.execute(LiteFirstFrameReporter.INSTANCE, AppLogEventTracker.getExecutor(), null);
      }

   }

    public static IMainService getInstance() {
        Object service = ProviderFallbackServiceLocator.getService(IMainService.class, false);
        if (service != null) {
            return (IMainService) service;
        } else {
            // The second null check inside the lock stops two racing threads from each creating an
            // instance.
            if (ProviderFallbackServiceLocator.cachedService == null) {
                synchronized (IMainService.class) {
                    if (ProviderFallbackServiceLocator.cachedService == null) {
                        ProviderFallbackServiceLocator.cachedService = new MainServiceImpl();
                    }
                }
            }

            return (MainServiceImpl) ProviderFallbackServiceLocator.cachedService;
        }
    }

}
