/*
 * Adapts an optional IVideoPreloadConfig, answering each query from it where it can and from fixed
 * defaults otherwise. Boolean and size queries forward only when config is non-null, else return
 * constants equal to DefaultVideoPreloadConfig's; isPreloadEnabled asks
 * DefaultVideoPreloadConfig.INSTANCE directly. Object getters ask the delegate first and also fall
 * back when it returns null, using shared singletons or DefaultVideoPreloadConfig.INSTANCE;
 * createPreloadTask and getPlayerControl have no default and end with null. isSkipDecode and
 * getPreloadStrategy ignore the delegate entirely. The public config field is read on every call,
 * so replacing it takes effect on the next query.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTask;
import com.ss.android.ugc.aweme.video.preload.FallbackPreloadRangeListProvider;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;

import java.util.Map;

public final class FallbackPreloadConfig implements IVideoPreloadConfig {
   /**
    * May be null; every method either checks it before use or never reads it.
    */
   public IVideoPreloadConfig config;

   public FallbackPreloadConfig(IVideoPreloadConfig config) {
      this.config = config;
   }

   @Override
   public boolean isPreloadEnabled() {
      if (this.config != null) {
         return config.isPreloadEnabled();
      }
      // Reads the default instance, which reports false.
      return DefaultVideoPreloadConfig.INSTANCE.isPreloadEnabled();
   }

   @Override
   public boolean isSkipDecode() {
      // Always false; the delegate's isSkipDecode is never consulted.
      return false;
   }

   @Override
   public boolean isPreloadDisabled() {
      if (this.config != null) {
         return config.isPreloadDisabled();
      }
      return false;
   }

   @Override
   public int getMinPreloadSize() {
      if (this.config != null) {
         return config.getMinPreloadSize();
      }
      return -1;
   }

   @Override
   public int getMaxPreloadSize() {
      if (this.config != null) {
         return config.getMaxPreloadSize();
      }
      return -1;
   }

   @Override
   public boolean isCacheEnabled() {
      if (this.config != null) {
         return config.isCacheEnabled();
      }
      // Caching stays enabled when there is no delegate.
      return true;
   }

   @Override
   public boolean isPreloadAllowed() {
      if (this.config != null) {
         return config.isPreloadAllowed();
      }
      return true;
   }

   /**
    * Ignores the delegate and returns a new FallbackPreloadRangeListProvider on each call.
    */
   @Override
   public ItemListProvider getPreloadStrategy() {
      return new FallbackPreloadRangeListProvider();
   }

   @Override
   public boolean isForceReload() {
      return this.config != null && this.config.isForceReload();
   }

   @Override
   public PreloadTask createPreloadTask(VideoModel videoModel, SessionProvider sessionProvider, boolean z, int i) {
      // Returns the delegate's task or null; unlike the other object getters there is no default
      // to fall back to.
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         PreloadTask preloadTask = delegate.createPreloadTask(videoModel, sessionProvider, z, i);
         if (preloadTask != null) {
            return preloadTask;
         }
      }
      return null;
   }

   @Override
   public PlayUrlProvider getPlayUrlProvider() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         PlayUrlProvider provider = delegate.getPlayUrlProvider();
         if (provider != null) {
            return provider;
         }
      }
      // A delegate returning null is treated like no delegate, so this getter never returns null.
      return DefaultCacheStrategy.INSTANCE;
   }

   /**
    * Falls back to the default config's checker, a new DefaultPreloadChecker on each call.
    */
   @Override
   public PreloadChecker getPreloadChecker() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         PreloadChecker checker = delegate.getPreloadChecker();
         if (checker != null) {
            return checker;
         }
      }
      return DefaultVideoPreloadConfig.INSTANCE.getPreloadChecker();
   }

   @Override
   public ProfileFlagMarker getProfileFlag() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         ProfileFlagMarker profile = delegate.getProfileFlag();
         if (profile != null) {
            return profile;
         }
      }
      // The default config answers null here, so this getter returns null when neither source
      // supplies a marker.
      return DefaultVideoPreloadConfig.INSTANCE.getProfileFlag();
   }

   @Override
   public Map<String, String> getHeaders(String url) {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         Map<String, String> headers = delegate.getHeaders(url);
         if (headers != null) {
            return headers;
         }
      }
      // The default is a new empty HashMap on each call; url is passed on, but the default ignores
      // it.
      return DefaultVideoPreloadConfig.INSTANCE.getHeaders(url);
   }

   @Override
   public String getUrlTag() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         String tag = delegate.getUrlTag();
         if (tag != null) {
            return tag;
         }
      }
      // Also ends with null when the delegate has no tag, since the default returns null.
      return DefaultVideoPreloadConfig.INSTANCE.getUrlTag();
   }

   @Override
   public PreloadFilter getPreloadFilter() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         PreloadFilter filter = delegate.getPreloadFilter();
         if (filter != null) {
            return filter;
         }
      }
      return DefaultPreloadFilter.INSTANCE;
   }

   @Override
   public PlayerInfoCallback getPlayerInfoCallback() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         PlayerInfoCallback infoCallback = delegate.getPlayerInfoCallback();
         if (infoCallback != null) {
            return infoCallback;
         }
      }
      // A null from the delegate also selects DefaultPlayerInfoCallback.INSTANCE.
      return DefaultPlayerInfoCallback.INSTANCE;
   }

   @Override
   public IPreloaderExperiment getPreloaderExperiment() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         IPreloaderExperiment experiment = delegate.getPreloaderExperiment();
         if (experiment != null) {
            return experiment;
         }
      }
      // The default is a fresh PreloaderExperimentConfig on every call.
      return DefaultVideoPreloadConfig.INSTANCE.getPreloaderExperiment();
   }

   @Override
   public IntegerSupplier getIntegerSupplier() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         IntegerSupplier integerSupplier = delegate.getIntegerSupplier();
         if (integerSupplier != null) {
            return integerSupplier;
         }
      }
      return DefaultIntegerSupplier.INSTANCE;
   }

   @Override
   public NetworkClient getNetworkClient() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         NetworkClient networkClient = delegate.getNetworkClient();
         if (networkClient != null) {
            return networkClient;
         }
      }
      return DefaultNetworkClient.INSTANCE;
   }

   @Override
   public CallbackProvider getCallbackProvider() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         CallbackProvider callbackProvider = delegate.getCallbackProvider();
            if (callbackProvider != null) {
                return callbackProvider;
            }
      }
      return DefaultCallbackProvider.INSTANCE;
   }

   @Override
   public PreloadPlayerControl getPlayerControl() {
      IVideoPreloadConfig delegate = this.config;
      if (delegate != null) {
         PreloadPlayerControl playerControl3 = delegate.getPlayerControl();
         if (playerControl3 != null) {
            return playerControl3;
         }
      }
         // Null when the delegate is absent or returns none; there is no default player control.
         return null;
   }

   @Override
   public SettingsProvider getSettingsProvider() {
      IVideoPreloadConfig delegate = this.config;
       // Tests for a null delegate up front instead of nesting, but both paths fall back to the
       // same DefaultSettingsProvider.INSTANCE.
       if (delegate == null) {
           return DefaultSettingsProvider.INSTANCE;
       }
       SettingsProvider settingsProvider = delegate.getSettingsProvider();
       if (settingsProvider != null) {
           return settingsProvider;
       }
       return DefaultSettingsProvider.INSTANCE;
   }
}
