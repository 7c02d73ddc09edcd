/*
 * Gson-mapped entry describing one player option by scene, key, type and an experiment key string;
 * equality, hashing and text come from those four fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DynamicOptionModel {
   @SerializedName("scene")
   public int scene = 0;
   @SerializedName("key")
   public int key = 0;
   @SerializedName("type")
   public int type = 0;
   @SerializedName("libra_key")
   public String libraKey = null;

   public DynamicOptionModel() {
   }

   /**
    * The argument order is libraKey, key, type, scene, which is the reverse of the field
    * declaration order for the ints.
    */
   public DynamicOptionModel(String libraKey, int key, int type, int scene) {
      this.libraKey = libraKey;
      this.key = key;
      this.type = type;
      this.scene = scene;
   }

   private Object[] values() {
      return new Object[]{this.libraKey, this.key, this.type, this.scene};
   }

   /**
    * Copies only key, type and scene into a new PreloadOption. libraKey is not carried over, and
    * no option value is set here.
    */
   public final PreloadOption toOption() {
      PreloadOption option = new PreloadOption();
      option.key = this.key;
      option.type = this.type;
      option.scene = this.scene;
      return option;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DynamicOptionModel)) {
         return false;
      } else {
         // Compares the fields in the order libraKey, key, type, scene, so two models are equal
         // only when all four match.
         return FormatUtils.arrayEquals(((DynamicOptionModel) other).values(), this.values());
      }
   }

   public final int hashCode() {
      return Objects.hash(this.values());
   }

   public final String toString() {
      // Prints the fields in values() order: libraKey, key, type, scene.
      return FormatUtils.format2("DynamicOptionModel:%s,%s,%s,%s", this.values());
   }
}
