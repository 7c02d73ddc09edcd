/*
 * Request parameters for one page of favourite recommended music. Only the cursor varies, because
 * the sole constructor fixes the page size and the source tag.
 */
package app.feed;

import java.util.Objects;

public final class FetchFavoriteRecommendMusicParams {
   public final int cursor;
   public final int pageSize;
   public final String sourceTag;

   public FetchFavoriteRecommendMusicParams(int cursor) {
      this.cursor = cursor;
      // Every instance gets a page size of 12 and an empty source tag.
      this.pageSize = 12;
      this.sourceTag = "";
   }

   // Values compared, hashed and printed by this class; page size and the trailing 0 are fixed.
   private Object[] components() {
      return new Object[]{cursor, 12, sourceTag, 0};
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof FetchFavoriteRecommendMusicParams)) {
         return false;
      }
      // The other components are constant, so two instances compare equal exactly when their
      // cursors match, for example both 24.
      return FormatUtils.arrayEquals(((FetchFavoriteRecommendMusicParams) o).components(), components());
   }

   @Override
   public final int hashCode() {
      return Objects.hash(components());
   }

   @Override
   public final String toString() {
      return FormatUtils.format("FetchFavoriteRecommendMusicParams:%s,%s,%s,%s", components());
   }
}
