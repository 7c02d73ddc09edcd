/*
 * Immutable pair of a ProfileParams and a ProfileTabs; equality, hash and text form follow both
 * fields through getValues.
 */
package app.feed;

import java.util.Objects;

public final class TabInfo {
   public final ProfileParams tab;
   public final ProfileTabs page;

   public TabInfo(ProfileParams tab, ProfileTabs page) {
      this.tab = tab;
      this.page = page;
   }

   private Object[] getValues() {
      return new Object[]{this.tab, this.page};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TabInfo)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((TabInfo)other).getValues(), this.getValues());
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.getValues());
   }

   @Override
   public final String toString() {
      return StringFormatter.format("TabInfo:%s,%s", this.getValues());
   }
}
