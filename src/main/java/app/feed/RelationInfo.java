/*
 * Holds two reassignable flags, isFollowing and isFollower, which are compared, hashed and printed
 * through a five-slot array.
 */
package app.feed;

import java.util.Objects;

public final class RelationInfo {
   public boolean isFollowing;
   public boolean isFollower;

   private Object[] getValues() {
      // Only the middle two slots vary; the fixed false and zeros pad the printed form to five
      // values and never affect equality.
      return new Object[]{false, this.isFollowing, this.isFollower, 0, 0};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelationInfo)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((RelationInfo)other).getValues(), this.getValues());
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.getValues());
   }

   @Override
   public final String toString() {
      return StringFormatter.format("RelationInfo:%s,%s,%s,%s,%s", this.getValues());
   }
}
