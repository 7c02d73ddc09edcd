/*
 * Runnable that applies one transfer sample, made of a type, a byte count and a duration, to the
 * host's engine preloader. It first updates the preloader's byte-per-second speed and its byte
 * total. For type 2 it then passes a bits-per-second figure to the player control and schedules
 * the deferred preload. For type 20 it creates the stats object once.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

public final class NetworkSpeedUpdater implements Runnable {
   public EnginePreloadListener host;

   public int type;
   public long bytes;
   public long durationMs;

   public NetworkSpeedUpdater(EnginePreloadListener host, int type, long bytes, long durationMs) {
      this.host = host;
      this.type = type;
      this.bytes = bytes;
      this.durationMs = durationMs;
   }

   public final void run() {
      EnginePreloader preloader = this.host.preloader;
      int type = this.type;
      long bytes = this.bytes;
      long duration = this.durationMs;
      updateSpeed: {
         // Zero or negative bytes or duration skip this block, which also avoids dividing by zero.
         // With hardware decoding, only type 32 sets speed, and type 2 only adds to totalBytes;
         // without it, type 2 does both.
         if (bytes > 0L && duration > 0L) {
            if (preloader.playerHolder.getPlayerConfig().isHwDecode()) {
               if (type == 32) {
                  // Bytes per second: 500000 bytes over 2000 ms gives 500000 / 2.0 = 250000.
                  preloader.speed = (double) bytes / ((double) duration / 1000.0);
                  break updateSpeed;
               }
            } else if (type == 2) {
               preloader.speed = (double) bytes / ((double) duration / 1000.0);
               preloader.totalBytes += bytes;
               break updateSpeed;
            }

            if (type == 2) {
               preloader.totalBytes += bytes;
            }
         }
      }

      if (this.type == 2) {
         preloader = this.host.preloader;
         long size = this.bytes;
         duration = this.durationMs;
         if (size > 0L) {
            // With the size check on, samples below the flag's minimum or above 20971520 bytes (20
            // × 1024 × 1024) stop here, after the speed and total above were already updated.
            if ((Boolean) PlayerPreloadFeatureFlags.sizeCheckFlag.getValue() && (size < ((Number) PlayerPreloadFeatureFlags.minSizeFlag.getValue()).longValue() || size > 20971520L)) {
               return;
            }

            if (duration > 0L) {
               preloader.playerHolder.getPlayerConfig();
               // The first argument is bits per second: 500000 bytes over 2000 ms gives 4000000 /
               // 2.0 = 2000000.
               preloader.config.getPlayerControl().seek((double) size * 8.0 / ((double) duration / 1000.0), (double) size, duration);
               Integer intValue = preloader.playerHolder.getSpeedHolder().getValue();
               if (intValue != null) {
                  // The loader is built once, from the first non-null speed-holder value; later
                  // values don't reach an existing loader.
                  if (preloader.deferredPreload == null) {
                     PreloadPlayerControl playerControl = preloader.config.getPlayerControl();
                     preloader.deferredPreload = new EnginePreloadLoader(playerControl, intValue);
                  }

                  DeferredPreload deferredPreload = preloader.deferredPreload;
                  // While posted is true, a sample only sets pending instead of posting again.
                  if (!deferredPreload.posted) {
                     deferredPreload.handler.post(deferredPreload);
                     deferredPreload.posted = true;
                  } else {
                     deferredPreload.pending = true;
                  }
               }
            }
         }
      } else {
         if (this.type == 20) {
            preloader = this.host.preloader;
            bytes = this.bytes;
            duration = this.durationMs;
            if (bytes > 0L && duration > 0L && preloader.stats == null) {
               preloader.stats = new PreloadStats();
            }
         }
      }
   }
}
