/*
 * Builds one shared default preload strategy config at class load; its task list holds a single
 * default PreloadTask.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.model.PreloadStrategyConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTask;

import java.util.Collections;
import java.util.List;

public final class DefaultPreloadStrategy {
   public static final PreloadStrategyConfig DEFAULT_CONFIG;

   static {
      PreloadStrategyConfig config = new PreloadStrategyConfig();
      // singletonList is immutable, so callers must replace the list rather than add tasks to the
      // shared default.
      List tasks = Collections.singletonList(new PreloadTask());
      config.tasks = tasks;
      DEFAULT_CONFIG = config;
   }
}
