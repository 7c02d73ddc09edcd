/*
 * Keeps static maps keyed by aweme aid. setAwemeFlag records the latest flag per aid, ignores a
 * null aweme or aid, and lets a later call overwrite an earlier one.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;

public final class AwemeFlagStore {
   public static HashMap<String, Boolean> shownAids = new HashMap<>();
   public static HashMap<String, Boolean> flaggedAids = new HashMap<>();

   public static void setAwemeFlag(Aweme aweme, boolean flagged) {
      if (aweme != null) {
         String aid = aweme.aid;
         if (aid != null) {
            HashMap<String, Boolean> map = flaggedAids;
            map.put(aid, flagged);
         }
      }
   }
}
