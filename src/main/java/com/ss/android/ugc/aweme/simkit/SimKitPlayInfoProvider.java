/*
 * Forwards both bit-rate lookups unchanged to the shared PlayInfoSource and keeps no state; the
 * three-argument form passes its int through as is.
 */
package com.ss.android.ugc.aweme.simkit;

import app.feed.PlayInfoProvider;
import app.feed.PlayInfoSource;
import app.feed.VideoModel;
import app.feed.VideoQualityInfo;

public final class SimKitPlayInfoProvider implements PlayInfoProvider {

   @Override
   public final VideoQualityInfo getBitRateInfo(VideoModel videoModel,
         boolean loop) {
      return PlayInfoSource.INSTANCE.getBitRateInfo(videoModel, loop);
   }

   @Override
   public final VideoQualityInfo getBitRateInfo(VideoModel videoModel, boolean loop, int n) {
      return PlayInfoSource.INSTANCE.getBitRateInfo(videoModel, loop, n);
   }
}
