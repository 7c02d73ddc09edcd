/*
 * Holds a profile bio with its link, title, an enabled flag and a reassignable allowEdit flag. The
 * no-arg constructor passes mask 31, all five bits, so every field takes its default; equals,
 * hashCode and toString share the array from getValues.
 */
package app.feed;

import java.util.Objects;

public final class BioInfo {
   public final boolean enabled;
   public final String bio;
   public final String bioUrl;
   public final String bioTitle;
   public boolean allowEdit;

   public BioInfo() {
      this(false, (String)null, (String)null, (String)null, false, 31);
   }

   public BioInfo(boolean enabled, String bio, String bioUrl, String bioTitle, boolean allowEdit, int defaultMask) {
      // each set bit of defaultMask replaces the matching argument with its default value
      allowEdit = (defaultMask & 16) != 0 ? EmojiTextProcessor.enabled : allowEdit;
      // Bits map in order: 1 enabled, 2 bio, 4 bioUrl, 8 bioTitle, 16 allowEdit, whose default is
      // EmojiTextProcessor.enabled. Mask 4 keeps every argument but nulls bioUrl.
      enabled = (defaultMask & 1) != 0 ? false : enabled;
      bio = (defaultMask & 2) != 0 ? null : bio;
      bioUrl = (defaultMask & 4) != 0 ? null : bioUrl;
      bioTitle = (defaultMask & 8) != 0 ? null : bioTitle;
      this.enabled = enabled;
      this.bio = bio;
      this.bioUrl = bioUrl;
      this.bioTitle = bioTitle;
      this.allowEdit = allowEdit;
   }

   private Object[] getValues() {
      return new Object[]{this.enabled, this.bio, this.bioUrl, this.bioTitle, this.allowEdit};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BioInfo)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((BioInfo)other).getValues(), this.getValues());
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.getValues());
   }

   @Override
   public final String toString() {
      return StringFormatter.format("BioInfo:%s,%s,%s,%s,%s", this.getValues());
   }
}
