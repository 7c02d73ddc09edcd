/*
 * Static setters that write low-latency mode and key/value options into ConfigStore, and that
 * adjust the shared bitrate selector and the data loader mode.
 */
package com.ss.ttvideoengine.stats;

import app.feed.BitrateUtils;
import app.feed.ConfigStore;
import app.feed.SelectorEngine;

import com.ss.ttvideoengine.DataLoaderHelper;

public class PlayerOptions {
   public static void setLowLatencyMode(int mode) {
      // Clears bit 1 of flags, then ORs in mode shifted left by one. The mode is not masked, so
      // values above 1 also set higher bits.
      ConfigStore.flags = ConfigStore.flags & -3 | mode << 1;
      if (mode == 1) {
         // Mode 1 also sets bit 2, so flags 0 becomes 2 and then 6.
         ConfigStore.flags = ConfigStore.flags & -5 | 4;
      }

      SelectorEngine selector;
      if (mode == 1) {
         selector = BitrateUtils.selector;
         if (selector != null) {
            selector.setParam(33, 1);
         }

         if (selector != null) {
            BitrateUtils.selector = selector;
            selector.apply();
         }
      } else if (mode <= 0) {
         DataLoaderHelper.setMode(6);
         return;
      }

      DataLoaderHelper.setMode(1);
   }

   public static void putOption(String key, String value) {
      ConfigStore.addOption(key, value);
   }

   public static void putDebugOption(String key, String value) {
      ConfigStore.addDebugOption(key, value);
   }
}
