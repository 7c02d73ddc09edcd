/*
 * Each call builds a MusicApi through the shared RetrofitFactory against ApiConfig.baseUrl;
 * nothing is cached here.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.profile.music.api.MusicApi;

public final class MusicApiProvider {
   public static MusicApi getMusicApi() {
      return RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl).create(MusicApi.class);
   }
}
