/*
 * Immutable value pairing a user id and relation type with a count and its label; equals, hashCode
 * and toString use all four fields in order.
 */
package app.feed;

import java.util.Objects;

public final class RelationCountInfo {
   public final String userId;
   public final String relationType;
   public final String countLabel;
   public final int count;

   public RelationCountInfo(String userId, String relationType, String countLabel, int count) {
      this.userId = userId;
      this.relationType = relationType;
      this.countLabel = countLabel;
      this.count = count;
   }

   private Object[] getValues() {
      return new Object[]{this.userId, this.relationType, this.countLabel, this.count};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelationCountInfo)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((RelationCountInfo)other).getValues(), this.getValues());
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash gets the array as its varargs, so equal field values always give equal
      // hashes.
      return Objects.hash(this.getValues());
   }

   @Override
   public final String toString() {
      return StringFormatter.format("RelationCountInfo:%s,%s,%s,%s", this.getValues());
   }
}
