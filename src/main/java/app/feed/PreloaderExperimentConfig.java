/*
 * Supplies fixed experiment values for the preloader: every getter returns a constant or a newly
 * built object and reads no state or arguments. DefaultVideoPreloadConfig and
 * FallbackPreloadConfig create a new instance on each request, so instances are interchangeable.
 * getEnginePreloaderConfig and getPreloadOptions return null, so callers must handle null. Every
 * string getter except getAbTestKey returns an empty string, and getCustomHeaders and
 * getPreloadPolicy build new objects on each call.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PreloaderExperimentConfig implements IPreloaderExperiment {

   @Override
   public PreloaderType getPreloadStrategy() {
      return PreloaderType.MediaLoader;
   }

   @Override
   public int getPreloadWindow() {
      return 0;
   }

   @Override
   public int getPreloadSizeLimit() {
      // 10, the same constant that getTaskTimeout returns.
      return 10;
   }

   @Override
   public int getPreloadDelay() {
      return 0;
   }

   @Override
   public int getPreloadUnit() {
      return 1;
   }

   @Override
   public int getMaxPreloadCount() {
      return 2;
   }

   @Override
   public int getPreloadPriority() {
      return 1;
   }

   @Override
   public String getSessionId() {
      return "";
   }

   @Override
   public int getExtraOptions() {
      return 0;
   }

   @Override
   public int getCacheExpireTime() {
      return 0;
   }

   @Override
   public EnginePreloaderConfig getEnginePreloaderConfig() {
      return null;
   }

   @Override
   public int getPreloadDuration() {
      return 0;
   }

   @Override
   public int getPreloadRetryLimit() {
      return 0;
   }

   @Override
   public int getMaxResolution() {
      // Maximum 3 and minimum 2 keep the pair ordered, with the maximum above the minimum.
      return 3;
   }

   @Override
   public int getMinBufferBytes() {
      return 0;
   }

   @Override
   public int getMinResolution() {
      return 2;
   }

   @Override
   public Boolean getEnableFlag() {
      // Boxed Boolean built by autoboxing true; callers unboxing it never meet null here.
      return true;
   }

   @Override
   public int getEnableLevel() {
      // -1 here and in getQueueCapacity, unlike the 0 most other int getters return.
      return -1;
   }

   @Override
   public int getQueueCapacity() {
      return -1;
   }

   @Override
   public int getTaskTimeout() {
      return 10;
   }

   @Override
   public int getMaxCacheCount() {
      return 0;
   }

   @Override
   public int getPlayerType() {
      return 0;
   }

   @Override
   public PreloadSettings getPreloadPolicy() {
      return new PreloadSettings();
   }

   @Override
   public String getDefaultCodec() {
      return "";
   }

   @Override
   public int getNetworkRetryLimit() {
      return 0;
   }

   @Override
   public String getAbTestKey() {
      return "dns.google.com";
   }

   @Override
   public int getBufferSize() {
      return 0;
   }

   @Override
   public int getRetryCount() {
      return 0;
   }

   @Override
   public List<PreloadOption> getPreloadOptions() {
      return null;
   }

   @Override
   public int getLoaderVersion() {
      return 1;
   }

   @Override
   public boolean isAsyncInitEnabled() {
      return false;
   }

   @Override
   public boolean isReportEnabled() {
      return false;
   }

   @Override
   public Boolean getFallbackEnabled() {
      // Boxed false, the reverse of the boxed true from getEnableFlag.
      return false;
   }

   @Override
   public String getExtraParams() {
      return "";
   }

   @Override
   public Map getCustomHeaders() {
      return new HashMap<>();
   }

   @Override
   public String getDeviceTag() {
      return "";
   }

   @Override
   public String getTraceTag() {
      return "";
   }

   @Override
   public String getBackupHost() {
      return "";
   }
}
