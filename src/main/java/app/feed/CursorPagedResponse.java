/*
 * Base for paged server responses. Subclasses supply the items and whether more pages exist; the
 * cursor comes from JSON and a request id is attached later.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

public abstract class CursorPagedResponse<T> extends BaseResponse implements RequestIdCarrier {
   @SerializedName("cursor")
   public long cursor;
   /**
    * The field is transient, so Gson neither reads nor writes it. getRequestId turns null into an
    * empty string, so it never returns null.
    */
   public transient String requestIdStr;

   public abstract List<T> getDataItem();

   public String getRequestId() {
      String requestId = this.requestIdStr;
      return requestId == null ? "" : requestId;
   }

   public abstract boolean hasMoreData();

   @Override
   public void setRequestId(String requestId) {
      this.requestIdStr = requestId;
   }
}
