/*
 * Completion callback holding a SimKitService; onDone reads that service's config, falling back to
 * the injected one, and discards the result.
 */
package com.ss.android.ugc.aweme.simkit;

import app.feed.Completable;

public final class SimKitPlayerListener implements Completable {
   public SimKitService service;

   public SimKitPlayerListener(SimKitService service) {
      this.service = service;
   }

   @Override
   public final void onDone() {
      this.service.getSimKitConfig();
   }
}
