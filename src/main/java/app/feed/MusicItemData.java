/*
 * Mutable list entry that pairs an AVMusic with a selection flag, a status and a position index.
 * The five-argument constructor fills defaults from a bit mask, and equals, hashCode and toString
 * cover all four fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

import java.util.Objects;

public final class MusicItemData {
   public final AVMusic music;
   public boolean selected;
   public int status;
   public int index;

   public MusicItemData(AVMusic music, boolean selected, int status, int index) {
      this.music = music;
      this.selected = selected;
      this.status = status;
      this.index = index;
   }

   // Bit 2 of the mask clears selected, bit 8 sets the index to 1; status always starts at 0.
   public MusicItemData(AVMusic music, boolean selected, int index, int defaultsMask, byte unused) {
      // Example: mask 10 (bits 2 and 8) with selected true and index 5 yields selected false,
      // status 0 and index 1. Mask 0 keeps both arguments.
      this(music, (defaultsMask & 2) != 0 ? false : selected, 0, (defaultsMask & 8) != 0 ? 1 : index);
   }

   // Values compared, hashed and printed by this class.
   private Object[] components() {
      // Selected, status and index are mutable and part of equality and the hash. Changing them
      // after the item is put into a hash set or map leaves it stored under its old hash.
      return new Object[]{music, selected, status, index};
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MusicItemData)) {
         return false;
      }
      return FormatUtils.arrayEquals(((MusicItemData) o).components(), components());
   }

   @Override
   public final int hashCode() {
      return Objects.hash(components());
   }

   @Override
   public final String toString() {
      return FormatUtils.format("MusicItemData:%s,%s,%s,%s", components());
   }
}
