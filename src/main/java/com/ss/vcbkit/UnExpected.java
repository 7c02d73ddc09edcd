/*
 * Reports an unexpected native condition as a core_exception_monitor event when monitoring is on,
 * sending each event type and message once.
 */
package com.ss.vcbkit;

import app.feed.NativeExceptionReporter;
import app.feed.ReportBodyProvider;
import app.feed.SessionManager;

import android.text.TextUtils;

import java.util.Map;

public class UnExpected {
   /**
    * VCBaseKitLoader sets this before loading the native library. While it is false, every report
    * is dropped.
    */
   public static boolean monitorEnabled = false;

   public static void notReachHereNative(String type, String message, Map<String, String> extras) {
      if (monitorEnabled) {
         String threadName = Thread.currentThread().getName();
         NativeExceptionReporter reporter = SessionManager.getInstance();
         String eventType = null;
         // isEmpty(null) is true, so eventType is always core_exception_monitor.
         if (TextUtils.isEmpty(null)) {
            eventType = "core_exception_monitor";
         }

         // The isReported check suppresses repeat reports of the same message.
         if (!reporter.isReported(eventType, message)) {
            reporter.report(new ReportBodyProvider("", type, message, extras, threadName, eventType, "native_exception", android.os.Process.myPid()));
         }
      }

   }
}
