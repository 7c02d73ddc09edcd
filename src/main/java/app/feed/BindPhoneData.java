/*
 * Pairs a phone number with a verified flag; equality, hashing and text form use both fields, and
 * only the phone can be reassigned.
 */
package app.feed;

import java.util.Objects;

public final class BindPhoneData {
   public String phone;
   public final boolean verified;

   public BindPhoneData(String phone, boolean verified) {
      this.phone = phone;
      this.verified = verified;
   }

   private Object[] getValues() {
      return new Object[]{this.phone, this.verified};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BindPhoneData)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((BindPhoneData)other).getValues(), this.getValues());
      }
   }

   @Override
   public final int hashCode() {
      // Reassigning phone changes this hash, so change it only while the object is outside any
      // hashed set or map.
      return Objects.hash(this.getValues());
   }

   @Override
   public final String toString() {
      return StringFormatter.format("BindPhoneData:%s,%s", this.getValues());
   }
}
