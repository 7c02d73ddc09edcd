/*
 * Maps a cache request's path to a root type: 1 only when the remote root-path config lists that
 * exact path with value 1, otherwise 0.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.playerkit.exp.model.ExtCacheRootPathConfigExp;

import java.util.Map;

public final class CacheRootPathChecker {
   public static int getCacheRootType(CacheRootRequest request) {
      if (request != null && !TextUtils.isEmpty(request.path)) {
         ExtCacheRootPathConfigExp exp = PlayerPreloadFeatureFlags.getRootPathConfig();
         if (exp != null) {
            Map<String, Integer> map = exp.rootPathTypeConfig;
            // A null request, an empty path, a missing config or map, or a path absent from the
            // map all give 0.
            if (map != null && map.containsKey(request.path)
                    && 1 == map.get(request.path).intValue()) {
               return 1;
            }
         }
      }

      return 0;
   }
}
