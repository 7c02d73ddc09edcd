/*
 * Builds a PreloadEngine for a given preloader type and preload config.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;

public interface PreloadEngineFactory {
   PreloadEngine createEngine(PreloaderType context, IVideoPreloadConfig config);
}
