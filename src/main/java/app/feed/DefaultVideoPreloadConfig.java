/*
 * Supplies a fixed IVideoPreloadConfig whose answers never depend on arguments or state.
 * FallbackPreloadConfig calls INSTANCE for the default PreloadChecker, ProfileFlagMarker, headers,
 * URL tag and IPreloaderExperiment when its delegate is null or returns null. Some getters return
 * shared singletons, while getHeaders, getPreloadStrategy, getPreloadChecker and
 * getPreloaderExperiment build a new object on every call, so a caller can keep or change what it
 * gets without affecting later calls. createPreloadTask, getUrlTag, getProfileFlag and
 * getPlayerControl return null, so callers must handle null.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTask;
import com.ss.android.ugc.aweme.video.preload.DefaultPreloadChecker;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;

import java.util.HashMap;
import java.util.Map;

public final class DefaultVideoPreloadConfig implements IVideoPreloadConfig {

   public static final DefaultVideoPreloadConfig INSTANCE = new DefaultVideoPreloadConfig();

   @Override
   public final PreloadTask createPreloadTask(VideoModel videoModel, SessionProvider sessionProvider, boolean z, int i) {
      return null;
   }

   @Override
   public final PlayUrlProvider getPlayUrlProvider() {
      return DefaultCacheStrategy.INSTANCE;
   }

   @Override
   public final Map<String, String> getHeaders(String url) {
      return new HashMap<>();
   }

   @Override
   public final ItemListProvider getPreloadStrategy() {
      return new PreloadListProvider();
   }

   @Override
   public boolean isPreloadEnabled() {
      // Preloading is reported off here, yet isPreloadAllowed is true and isPreloadDisabled is
      // false, so these three flags do not mirror one another.
      return false;
   }

   @Override
   public int getMinPreloadSize() {
      // -1 for both bounds; FallbackPreloadConfig returns the same -1 when it has no delegate.
      return -1;
   }

   @Override
   public int getMaxPreloadSize() {
      return -1;
   }

   @Override
   public boolean isCacheEnabled() {
      return true;
   }

   @Override
   public String getUrlTag() {
      return null;
   }

   @Override
   public PreloadChecker getPreloadChecker() {
      return new DefaultPreloadChecker();
   }

   @Override
   public ProfileFlagMarker getProfileFlag() {
      return null;
   }

   @Override
   public final PreloadFilter getPreloadFilter() {
      return DefaultPreloadFilter.INSTANCE;
   }

   @Override
   public boolean isSkipDecode() {
      return false;
   }

   @Override
   public boolean isForceReload() {
      return false;
   }

   @Override
   public final boolean isPreloadAllowed() {
      return true;
   }

   @Override
   public final PlayerInfoCallback getPlayerInfoCallback() {
      return DefaultPlayerInfoCallback.INSTANCE;
   }

   @Override
   public final IPreloaderExperiment getPreloaderExperiment() {
      return new PreloaderExperimentConfig();
   }

   @Override
   public final IntegerSupplier getIntegerSupplier() {
      return DefaultIntegerSupplier.INSTANCE;
   }

   @Override
   public final NetworkClient getNetworkClient() {
      return DefaultNetworkClient.INSTANCE;
   }

   @Override
   public final CallbackProvider getCallbackProvider() {
      return DefaultCallbackProvider.INSTANCE;
   }

   @Override
   public final PreloadPlayerControl getPlayerControl() {
      return null;
   }

   @Override
   public final SettingsProvider getSettingsProvider() {
      return DefaultSettingsProvider.INSTANCE;
   }

   @Override
   public final boolean isPreloadDisabled() {
      return false;
   }
}
