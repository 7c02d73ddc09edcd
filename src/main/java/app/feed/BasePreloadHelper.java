/*
 * Preloads photo-mode feed items ahead of the current position. preloadPhotos builds an index
 * window that starts two items past the position, sized by getPreloadCount (at least one) and
 * clamped to the list end. preloadAwemeRange walks that window and hands each photo-mode item to
 * preloadAweme, which schedules the image load on the shared executor. The list and position then
 * go to CollectionReadUtils.trim.
 */
package app.feed;

import Y.ARunnableS1S0300000_1;

import android.content.Context;
import android.util.Log;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class BasePreloadHelper implements LayoutStrategy {

   /**
    * Handles progressions in either direction: the sign of step picks the empty-range test, and
    * the loop stops on reaching last exactly. Null entries and items not in photo mode are skipped
    * and do not use up the high-priority slot.
    */
   public static void preloadAwemeRange(Context context, List<? extends Aweme> list, IntProgression range, IntProgression imageRange) {
      int index = range.getFirst();
      int last = range.getLast();
      int step = range.getStep();
      if(step >= 0 ? index <= last : index >= last) {
         // Only the first photo-mode aweme gets high priority
         boolean isFirst = true;
         while(true) {
            Aweme aweme = list.get(index);
            if(aweme != null && aweme.isPhotoMode()) {
               LogcatLogger.log(Log.DEBUG, "BasePreloadHelper", "start preload aweme ".concat(String.valueOf(index)));
               preloadAweme(aweme, imageRange, isFirst ? PreloadPriority.HIGH : PreloadPriority.MEDIUM);
               isFirst = false;
            }

            if(index == last) {
               return;
            }

            index += step;
         }
      }
   }

   public static void preloadAweme(Aweme aweme, IntProgression imageRange, PreloadPriority priority) {
      // The load runs on the executor's thread, so this returns before any image is fetched.
      ThreadPools.getExecutor().execute(new ARunnableS1S0300000_1(imageRange, aweme, priority, 11));
   }

   /**
    * The base value of 0 is raised to one item by preloadPhotos.
    */
   public int getPreloadCount() {
      return 0;
   }

   public void preloadPhotos(Context context, List<? extends Aweme> list, int position, int imageStart, int imageEnd) {
      int start = 0;
      if(list != null && !list.isEmpty()) {
         int count = this.getPreloadCount();
         if(count < 1) {
            count = 1;
         }

         // Example: position 3 and count 2 give start 5 and end 6, and a 6-item list clamps end to
         // 5, so only index 5 loads. With position 4, start 6 exceeds end 5, so the range is empty
         // and nothing loads.
         int next = position + 2;
         if(next >= 0) {
            start = next;
         }

         int end = count + start - 1;
         int lastIndex = list.size() - 1;
         if(end > lastIndex) {
            end = lastIndex;
         }

         preloadAwemeRange(context, list, new IntRange(start, end), new IntRange(imageStart, imageEnd));
         CollectionReadUtils.trim(list, position);
      }
   }

   public int getPreloadBase() {
      return 0;
   }
}
