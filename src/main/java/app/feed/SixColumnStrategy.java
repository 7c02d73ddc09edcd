/*
 * Shared singleton preload helper that raises the preload count to 6.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class SixColumnStrategy extends BasePreloadHelper {
   public static final SixColumnStrategy INSTANCE = new SixColumnStrategy();

   @Override
   public void preloadPhotos(Context context, List<? extends Aweme> items, int position, int targetPosition, int count) {
      // Forwards every argument unchanged to the base implementation.
      super.preloadPhotos(context, items, position, targetPosition, count);
   }

   @Override
   public int getPreloadCount() {
      return 6;
   }
}
