/*
 * Provides the headless Lynx service by passing each call straight to the shared
 * HeadlessServiceImpl. getInstance returns a service registered with
 * ProviderFallbackServiceLocator when there is one. Otherwise it creates one fallback instance,
 * kept in a static field of that locator.
 */
package com.ss.android.ugc.aweme.hybridkit;

import app.feed.HeadlessServiceImpl;
import app.feed.ProviderFallbackServiceLocator;

import android.app.Activity;

import com.ss.android.ugc.aweme.spark.api.IHeadlessService;

public final class IHeadlessLynxServiceImpl implements IHeadlessService {
   public static IHeadlessService getInstance() {
      Object service = ProviderFallbackServiceLocator.getService(IHeadlessService.class, false);
      if (service != null) {
         return (IHeadlessService)service;
      }
      // Falls back to a lazily created local instance
      if (ProviderFallbackServiceLocator.headlessService == null) {
         synchronized (IHeadlessService.class) {
            // Checked again under the class lock so two threads that both saw null create only one
            // instance.
            if (ProviderFallbackServiceLocator.headlessService == null) {
               ProviderFallbackServiceLocator.headlessService = new IHeadlessLynxServiceImpl();
            }
         }
      }
      return (IHeadlessLynxServiceImpl)ProviderFallbackServiceLocator.headlessService;
   }

   @Override
   public final void bindActivity(Activity activity) {
      HeadlessServiceImpl.INSTANCE.bindActivity(activity);
   }

   @Override
   public final boolean isReady() {
      // Reads a static flag rather than asking the HeadlessServiceImpl instance.
      return HeadlessServiceImpl.readyFlag;
   }

   @Override
   public final void onCreate() {
      HeadlessServiceImpl.INSTANCE.onCreate();
   }

   @Override
   public final void onDestroy() {
      HeadlessServiceImpl.INSTANCE.onDestroy();
   }

   @Override
   public final void onPause() {
      HeadlessServiceImpl.INSTANCE.onPause();
   }

   @Override
   public final void openUrl(String url) {
      HeadlessServiceImpl.INSTANCE.openUrl(url);
   }
}
