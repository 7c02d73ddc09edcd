/*
 * Implements the nearby transfer service by forwarding offline-mode actions to
 * OfflineModeServiceImpl and keeping its own enabled flag. While nearby transfer is enabled, it
 * counts each watched offline video and sums a per-video value into savedBytes. exitDataFreeMode
 * reports both totals as an event, and resetStats sets them back to zero. Bluetooth discovery
 * permission is read from a User or a JSON object, stored in the transfer helper's key-value
 * store, and read back by isNearbyAvailable.
 */
package com.ss.android.ugc.aweme.nearby.service;

import app.feed.BluetoothBroadcastConfig;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.NearbyBridge;
import app.feed.UserInfo;
import app.feed.NearbyStatusReporter;
import app.feed.NearbyTransferSetting;
import app.feed.NearbyTransferUtils;
import app.feed.OfflineStatistics;
import app.feed.ProviderFallbackServiceLocator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Arrays;

public final class NearbyTransferServiceImpl implements INearbyTransferService {
   public boolean enabled;
   public int videoCount;
   public long savedBytes;

   public static INearbyTransferService getInstance() {
      // A registered service wins. Otherwise a lazily created singleton is kept in the locator's
      // field, with double-checked locking on the interface class.
      Object service = ProviderFallbackServiceLocator.getService(INearbyTransferService.class, false);
      if(service != null) {
         return (INearbyTransferService)service;
      }

      if(ProviderFallbackServiceLocator.nearbyTransferService == null) {
         synchronized(INearbyTransferService.class) {
            if(ProviderFallbackServiceLocator.nearbyTransferService == null) {
               ProviderFallbackServiceLocator.nearbyTransferService = new NearbyTransferServiceImpl();
            }
         }
      }

      return (NearbyTransferServiceImpl)ProviderFallbackServiceLocator.nearbyTransferService;
   }

   @Override
   public final void refreshOfflineMode() {
      OfflineModeServiceImpl.getInstance().refreshOfflineState();
   }

   @Override
   public final void addOfflineStatistics(Aweme aweme) {
      // Nothing is counted while the setting is off or the video has no offline statistics.
      if(NearbyTransferSetting.isEnabled()) {
         OfflineStatistics offlineStatistics = aweme.offlineStatistics;
         if(offlineStatistics != null) {
            // Example: two videos whose statistics hold 1,048,576 each leave savedBytes at
            // 2,097,152 and videoCount at 2.
            this.savedBytes += offlineStatistics.timestamp;
            ++this.videoCount;
         }
      }
   }

   @Override
   public final void updateBluetoothSetting(Object source) {
      UserInfo settings = NearbyTransferUtils.getTransferHelper();
      // With no transfer helper, nothing is stored and the previous value stays.
      if(settings != null) {
         boolean canEnable;
         // Any missing piece gives false. For example, a JsonObject holding
         // bluetooth_broadcast_info with can_enable_bluetooth_broadcast true stores true, while a
         // plain String source stores false.
         if(source instanceof User) {
            BluetoothBroadcastConfig broadcastInfo = ((User)source).bluetoothBroadcastInfo;
            if(broadcastInfo != null) {
               canEnable = broadcastInfo.canEnable;
            } else {
               canEnable = false;
            }
         } else if(source instanceof JsonObject) {
            JsonElement broadcastInfo = ((JsonObject)source).get("bluetooth_broadcast_info");
            if(broadcastInfo != null) {
               // Gson's getAsJsonObject throws if the info element is not a JSON object.
               JsonElement canEnableElement = broadcastInfo.getAsJsonObject().get("can_enable_bluetooth_broadcast");
               if(canEnableElement != null) {
                  canEnable = canEnableElement.getAsBoolean();
               } else {
                  canEnable = false;
               }
            } else {
               canEnable = false;
            }
         } else {
            canEnable = false;
         }

         settings.keva.storeBoolean("allow_nearby_discovering", canEnable);
      }
   }

   @Override
   public final void setOfflineScene(String scene) {
      OfflineModeServiceImpl.getInstance().markOfflineWatched(scene);
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final void enable() {
      // Offline downloads are paused for as long as nearby transfer is enabled and resumed by
      // disable.
      OfflineModeServiceImpl.getInstance().pauseOfflineDownload();
      this.enabled = true;
   }

   @Override
   public final void disable() {
      OfflineModeServiceImpl.getInstance().resumeOfflineDownload();
      this.enabled = false;
   }

   @Override
   public final void resetStats() {
      OfflineModeServiceImpl.getInstance().initOfflineMode();
      this.videoCount = 0;
      this.savedBytes = 0L;
   }

   @Override
   public final void exitDataFreeMode() {
      OfflineModeServiceImpl.getInstance().stopOfflineSession();
      EventParams params = new EventParams();
      params.putInt("videos_cnt", this.videoCount);
      // Saved data in megabytes.
      params.putString("data_saved", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(this.savedBytes / 1.048576E06)}, 1)));
      // The counters are not reset here; resetStats does that separately.
      AppLogEventTracker.logMap("exit_data_free_videos", params.params);
   }

   @Override
   public final boolean isNearbyAvailable() {
      UserInfo settings = NearbyTransferUtils.getTransferHelper();
      if(settings != null) {
         // Availability depends only on the stored discovery setting, not on the enabled flag.
         return UserInfo.isDiscoveryAllowed(settings);
      }
      return false;
   }

   @Override
   public final NearbyBridge getNearbyBridge() {
      return NearbyStatusReporter.instance;
   }
}
