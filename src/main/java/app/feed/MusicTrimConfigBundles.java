/*
 * Wraps a MusicTrimConfig in a new Bundle under the key key_music_trim_config.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig;

public final class MusicTrimConfigBundles {
   public static Bundle toBundle(MusicTrimConfig config) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("key_music_trim_config", config);
      return bundle;
   }
}
