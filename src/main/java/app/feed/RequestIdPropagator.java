/*
 * Stamps every item of a feed response with the response's request id, and does nothing when that
 * id is null or empty.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.Iterator;
import java.util.List;

// Copies request id to feed items.
public final class RequestIdPropagator {

   public static final void propagateRequestId(FeedItemList response) {
      String reqId = response.getRequestId();
      if (reqId == null || reqId.length() == 0) {
         return;
      }
      List feed = response.getItems();
      Iterator iter = feed.iterator();
      // iter2 is the same iterator as iter, so the loop visits each item once. The items must be
      // non-null Awemes.
      for (Iterator iter2 = iter; iter2.hasNext();) {
         Aweme item = (Aweme) iter.next();
         item.setRequestId(response.getRequestId());
      }
   }
}
