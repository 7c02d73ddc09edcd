/*
 * Gson-mapped holder for the option entries under the "dynamic_option_keys" JSON key; equality,
 * hashing and text form all come from that single list.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class DynamicOptionConfig {
   @SerializedName("dynamic_option_keys")
   public final List<DynamicOptionModel> options;

   public DynamicOptionConfig() {
      this((List)null);
   }

   public DynamicOptionConfig(List<DynamicOptionModel> options) {
      this.options = options;
   }

   /**
    * Packs the fields into one array, so equals, hashCode and toString share the same field order.
    */
   private Object[] values() {
      return new Object[]{this.options};
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DynamicOptionConfig)) {
         return false;
      } else {
         return FormatUtils.arrayEquals(((DynamicOptionConfig) other).values(), this.values());
      }
   }

   public final int hashCode() {
      // The array is the varargs array itself, so the hash is that of the list alone, and equal
      // lists hash equally.
      return Objects.hash(this.values());
   }

   public final String toString() {
      return FormatUtils.format2("DynamicOptionConfig:%s", this.values());
   }
}
