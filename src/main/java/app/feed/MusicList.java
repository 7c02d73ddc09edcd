/*
 * A page of music results parsed by Gson, holding the list, the next cursor and a has-more flag
 * stored as an int. Fields start as null and zero until deserialization fills them, and equality
 * and hashing cover all three.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.List;
import java.util.Objects;

public final class MusicList {
   /**
    * Gson accepts either music_list or mc_list for this field, and writes it back as music_list.
    */
   @SerializedName(
      value = "music_list",
      alternate = {"mc_list"}
   )
   public List<? extends Music> musicList = null;
   @SerializedName(
      value = "cursor"
   )
   public int cursor = 0;
   @SerializedName(
      value = "has_more"
   )
   public int hasMore = 0;

   public MusicList(byte unused) {
   }

   // Values compared, hashed and printed by this class.
   private Object[] components() {
      return new Object[]{musicList, cursor, hasMore};
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MusicList)) {
         return false;
      }
      return FormatUtils.arrayEquals(((MusicList) o).components(), components());
   }

   @Override
   public final int hashCode() {
      return Objects.hash(components());
   }

   @Override
   public final String toString() {
      return FormatUtils.format("MusicList:%s,%s,%s", components());
   }
}
