/*
 * Immutable value holding a cover URI and a count, which Gson reads from and writes to JSON under
 * the keys cover_uri and count. Equality, hashing and the printed form all come from the same
 * two-element component array, so the three stay consistent.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DraftsDescInfo {
   @SerializedName(
      value = "cover_uri"
   )
   public final String coverUri;
   @SerializedName(
      value = "count"
   )
   public final int count;

   public DraftsDescInfo(String coverUri, int count) {
      this.coverUri = coverUri;
      this.count = count;
   }

   // Values compared, hashed and printed by this class.
   private Object[] components() {
      return new Object[]{coverUri, count};
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof DraftsDescInfo)) {
         return false;
      }
      // Two instances are equal when both fields match in order, as judged by
      // FormatUtils.arrayEquals on the component arrays.
      return FormatUtils.arrayEquals(((DraftsDescInfo) o).components(), components());
   }

   @Override
   public final int hashCode() {
      return Objects.hash(components());
   }

   @Override
   public final String toString() {
      return FormatUtils.format("DraftsDescInfo:%s,%s", components());
   }
}
