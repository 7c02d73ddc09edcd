/*
 * Immutable set of twelve request parameters for fetching recommended music. The full constructor
 * and the static create factory fill every field directly, while the four-argument constructor
 * supplies defaults for the rest. All fields take part in equals, hashCode and toString through
 * one component array, in declaration order.
 */
package app.feed;

import java.util.Objects;

public final class FetchRecommendMusicParams {
   public final String userId;
   public final String secUserId;
   public final long cursor;
   public final int offset;
   public final String enterFrom;
   public final int count;
   public final int type;
   public final int sortType;
   public final String keyword;
   public final int filter;
   public final String page;
   public final String source;

   public FetchRecommendMusicParams(String userId, String secUserId, long cursor, int offset, String enterFrom, int count, int type, int sortType, String keyword, int filter, String page, String source) {
      this.userId = userId;
      this.secUserId = secUserId;
      this.cursor = cursor;
      this.offset = offset;
      this.enterFrom = enterFrom;
      this.count = count;
      this.type = type;
      this.sortType = sortType;
      this.keyword = keyword;
      this.filter = filter;
      this.page = page;
      this.source = source;
   }

   /**
    * Only the user ids, cursor and entry point come from the caller. The rest are fixed at offset
    * 0, count 20, type 0, sort type 0, an empty keyword, filter 0, page "shoot_page" and source
    * "1".
    */
   public FetchRecommendMusicParams(String userId, String secUserId, long cursor, String enterFrom) {
      this(userId, secUserId, cursor, 0, enterFrom, 20, 0, 0, "", 0, "shoot_page", "1");
   }

   /**
    * Same as calling the full constructor with the arguments in the same order.
    */
   public static FetchRecommendMusicParams create(String userId, String secUserId, long cursor, int offset, String enterFrom, int count, int type, int sortType, String keyword, int filter, String page, String source) {
      return new FetchRecommendMusicParams(userId, secUserId, cursor, offset, enterFrom, count, type, sortType, keyword, filter, page, source);
   }

   // Values compared, hashed and printed by this class.
   private Object[] components() {
      return new Object[]{userId, secUserId, cursor, offset, enterFrom, count, type, sortType, keyword, filter, page, source};
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof FetchRecommendMusicParams)) {
         return false;
      }
      // Two instances are equal only when all twelve components match pairwise, so a difference in
      // any single field, even the keyword, makes them unequal.
      return FormatUtils.arrayEquals(((FetchRecommendMusicParams) o).components(), components());
   }

   @Override
   public final int hashCode() {
      return Objects.hash(components());
   }

   @Override
   public final String toString() {
      return FormatUtils.format("FetchRecommendMusicParams:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", components());
   }
}
