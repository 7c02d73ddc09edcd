package com.ss.android.ugc.playerkit.videoview.support;

import app.feed.PlayInfoProvider;
import app.feed.VideoModel;
import app.feed.VideoQualityInfo;

/**
 * Static helpers only; the default selection is left entirely to the provider.
 */
public final class PlayerDefaults {

  // The height limit is not used by the default selection.
  public static VideoQualityInfo selectDefault(
      PlayInfoProvider provider, VideoModel model, boolean removeLoop, int supportMaxHeight) {
    // removeLoop is passed through to the provider unchanged.
    return provider.getBitRateInfo(model, removeLoop);
  }
}
