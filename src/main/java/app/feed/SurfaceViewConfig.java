/*
 * Reads the useSurfaceView boolean once at class load from the Keva store in slot 188; it defaults
 * to false.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class SurfaceViewConfig {
   public static boolean useSurfaceView;

   static {
      useSurfaceView = ((Keva)LazyFactory.create(IndexedLazyValueTable.get(188)).getValue()).getBoolean("useSurfaceView", false);
   }
}
