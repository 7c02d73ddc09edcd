package app.feed;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfigInjectWrapper;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;

public final class PreloadConfigProvider {
   public static IVideoPreloadConfig config;

   /**
    * Never returns null. Without a static config, each call wraps the injected config in a new
    * FallbackPreloadConfig, passing the injected config as is when no wrapper is injected.
    */
   public static IVideoPreloadConfig getConfig() {
      IVideoPreloadConfig result = config;
      if (result == null) {
         IVideoPreloadConfig injected = (IVideoPreloadConfig)InjectedConfigManager.getConfig(IVideoPreloadConfig.class);
         IVideoPreloadConfigInjectWrapper wrapper = (IVideoPreloadConfigInjectWrapper)InjectedConfigManager.getConfig(IVideoPreloadConfigInjectWrapper.class);
         if (wrapper != null) {
            result = wrapper.wrap(injected);
         } else {
            result = injected;
         }

         result = new FallbackPreloadConfig(result);
      }

      return result;
   }
}
