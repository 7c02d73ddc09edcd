/*
 * Sends the current_pin_video_count event through the home page service, with the given number
 * under the key count.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

import java.util.Map;

import kotlin.Pair;

public final class PinVideoReporter {
   public static void reportCount(int count) {
      Pair[] pairs = new Pair[]{new Pair<>("count", count)};
      Map map = MapUtils.mapOf(pairs);
      HomePageServiceImpl.getHomePageService(false).logEventMap("current_pin_video_count", map);
   }
}
