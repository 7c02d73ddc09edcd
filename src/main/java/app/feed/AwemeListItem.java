/*
 * Request record for one aweme list entry; it keeps its time and list position next to the type
 * and key held by TimedRequest.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeListItem extends TimedRequest<Aweme> {
   public final long timestamp;
   public final int position;
   public final int type = 0;

   public AwemeListItem(int requestType, String requestKey, long timestamp, int position) {
      super(requestType, requestKey);
      this.timestamp = timestamp;
      this.position = position;
   }
}
