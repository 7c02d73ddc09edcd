/*
 * Keeps a persistent count of One Tap cancellations in the "google_one_tap" Keva repository, and
 * hands out the service. getInstance returns whatever ServiceLocator already has registered for
 * IGoogleOneTapService. If nothing is registered, it lazily creates one shared instance in
 * ServiceLocator.serviceInstance, using double-checked locking on the interface class.
 * incrementCancelCount reads the stored count (0 when absent), adds one and writes the sum back.
 */
package com.ss.android.ugc.aweme.mini_lobby.google;

import app.feed.ServiceLocator;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.mini_lobby_api.IGoogleOneTapService;

public final class GoogleOneTapService implements IGoogleOneTapService {
   public final String cancelCountKey = "google_one_tap_cancel_count";
   public final Keva keva = KevaImpl.getRepo("google_one_tap", 0);

   public static IGoogleOneTapService getInstance() {
      IGoogleOneTapService service = (IGoogleOneTapService)ServiceLocator.getService(IGoogleOneTapService.class, false);
      if (service != null) {
         return service;
      } else {
         if (ServiceLocator.serviceInstance == null) {
            synchronized (IGoogleOneTapService.class) {
               if (ServiceLocator.serviceInstance == null) {
                  ServiceLocator.serviceInstance = new GoogleOneTapService();
               }
            }
         }

         return (GoogleOneTapService)ServiceLocator.serviceInstance;
      }
   }

   @Override
   public final void incrementCancelCount() {
      int count = this.keva.getInt(this.cancelCountKey, 0) + 1;
      this.keva.storeInt(this.cancelCountKey, count);
   }
}
