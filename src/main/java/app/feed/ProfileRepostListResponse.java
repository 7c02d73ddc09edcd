/*
 * JSON model for one page of reposts. Its equality, hash code and text form are all built from the
 * four values returned by fieldValues. A field left out of that array is ignored by all three.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProfileRepostListResponse extends BaseResponse {
   @SerializedName("aweme_list")
   public final List<Aweme> awemeList;
   @SerializedName("biz_extra")
   public final Map<String, Long> bizExtra;
   @SerializedName("has_more")
   public final boolean hasMore;
   @SerializedName("log_pb")
   public LogPbBean logPb;

   public ProfileRepostListResponse() {
      super();
      // Defaults for fields absent from the JSON: an empty list rather than null, no more pages,
      // and no extra data or log info.
      this.awemeList = EmptyItemList.INSTANCE;
      this.hasMore = false;
      this.bizExtra = null;
      this.logPb = null;
   }

   private Object[] fieldValues() {
      return new Object[]{this.awemeList, this.hasMore, this.bizExtra, this.logPb};
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ProfileRepostListResponse)) {
         return false;
      }
      return FormatUtils.arrayEquals(((ProfileRepostListResponse) o).fieldValues(), fieldValues());
   }

   @Override
   public final int hashCode() {
      // The array is passed as the varargs array itself, so the hash combines the four values
      // rather than the array's identity.
      return Objects.hash(this.fieldValues());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("ProfileRepostListResponse:%s,%s,%s,%s", this.fieldValues());
   }
}
