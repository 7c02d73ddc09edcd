/*
 * Records, per badge type and show count, whether a badge was clicked, as booleans in one Keva
 * repo.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class BadgeStorage {
  public static final Keva badgeRepo = KevaImpl.getRepo("upgrade_red_badge_repo", 0);

  /**
   * Unstored keys read as false.
   */
  public static boolean isClicked(BadgeType type, int showCount) {
    return badgeRepo.getBoolean(type.getKey(showCount), false);
  }

  public static void markClicked(BadgeType type, int showCount) {
    badgeRepo.storeBoolean(type.getKey(showCount), true);
  }
}
