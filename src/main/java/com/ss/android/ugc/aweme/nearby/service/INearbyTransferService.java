/*
 * Contract for nearby transfer and data-free mode: toggling and querying the feature, collecting
 * per-video offline statistics, Bluetooth discovery settings, and exposing a NearbyBridge.
 */
package com.ss.android.ugc.aweme.nearby.service;

import app.feed.NearbyBridge;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface INearbyTransferService {
   void refreshOfflineMode();

   void addOfflineStatistics(Aweme aweme);

   void updateBluetoothSetting(Object source);

   void setOfflineScene(String scene);

   boolean isEnabled();

   void enable();

   void disable();

   void resetStats();

   void exitDataFreeMode();

   boolean isNearbyAvailable();

   NearbyBridge getNearbyBridge();
}
