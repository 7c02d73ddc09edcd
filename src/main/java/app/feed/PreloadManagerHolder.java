/*
 * Lazily creates the single VideoCachePreloadManager through the factory. Double-checked locking
 * on LOCK, together with the volatile field, makes concurrent first callers build it only once.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;

public final class PreloadManagerHolder {
   public static final Object LOCK = new Object();
   public static volatile VideoCachePreloadManager instance;
   public static volatile boolean initialized;
   public static volatile boolean loading;

   public static VideoCachePreloadManager getInstance() {
      if (instance == null) {
         synchronized (LOCK) {
            if (instance == null) {
               instance = VideoPreloadManagerFactory.create();
            }
         }
      }

      return instance;
   }
}
