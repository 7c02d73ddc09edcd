/*
 * Loads the vcbasekit native library at most once per process and turns on UnExpected's monitor
 * first. The class-level lock and the volatile flag let later calls return true without loading
 * again.
 */
package com.ss.vcbkit;

import app.feed.FeatureSwitch;
import app.feed.LibraryLists;

import android.os.SystemClock;

public class VCBaseKitLoader {
   public static volatile boolean loaded = false;

   public static synchronized boolean loadLibrary() {
      if (loaded) {
         return true;
      } else {
         if (!UnExpected.monitorEnabled) {
            try {
               UnExpected.monitorEnabled = true;
            } catch (Throwable e) {
               UnExpected.monitorEnabled = false;
            }
         }

         try {
            SystemClock.uptimeMillis();
            if (LibraryLists.switchLibs.contains("vcbasekit")) {
               FeatureSwitch.enable("vcbasekit");
            }

            // The lists only pick which replace runs. "vcbasekit" contains neither "fk" nor "fk2",
            // so the name passed is unchanged in every branch.
            if (LibraryLists.libsWithFk.contains("vcbasekit")) {
               System.loadLibrary("vcbasekit".replace("fk", ""));
            } else if (LibraryLists.libsWithFk2.contains("vcbasekit")) {
               System.loadLibrary("vcbasekit".replace("fk2", ""));
            } else {
               System.loadLibrary("vcbasekit");
            }

            // The flag is set only after loadLibrary returns. A failure is swallowed, false is
            // returned, and a later call tries again.
            loaded = true;
         } catch (Throwable ignored) {
         }

         return loaded;
      }
   }
}
