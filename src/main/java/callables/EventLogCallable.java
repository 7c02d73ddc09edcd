/*
 * Wraps one of two analytics events in a Callable, chosen by kind, with untyped slots that the
 * chosen logger casts to the types it expects. Kind 0 reads a feed page listener, a target item
 * and a live-cell item to log a live draw action. Kind 1 reads a follow record batch, a record and
 * a follow event to log the outcome of an automatic follow retry. Callers must fill the slots to
 * match the kind, or the casts fail; any other kind makes call return null without logging.
 */
package callables;

import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.FeedPageChangeListener;
import app.feed.FollowEvent;
import app.feed.FollowRecord;
import app.feed.FollowRecordBatch;
import app.feed.LiveRoom;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogCallable implements Callable {
   public final int kind;
   public Object first;
   public Object second;
   public Object third;
   /**
    * For kind 0, true sends draw_action 1 and false sends 2; for kind 1 it is logged as
    * is_success.
    */
   public boolean flag;

   public EventLogCallable(Object first, Object second, Object third, boolean flag, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flag = flag;
   }

   /**
    * Logs only when the third item's room feed cell yields a live room; otherwise nothing is sent
    * and Unit is still returned.
    */
   public static final Object logLiveDraw(EventLogCallable callable) {
      String aid = ((Aweme) callable.second).aid;
      String enterFrom = ((FeedPageChangeListener) callable.first).feedFragment.getParam("enter_from");
      LiveRoom room = ((Aweme) callable.third).mRoomFeedCellStruct.getLiveRoom();
      String noRequestId = null;
      if (room != null) {
         LiveRoom liveRoom = ((Aweme) callable.third).mRoomFeedCellStruct.getLiveRoom();
         if (liveRoom != null) {
            String uid;
            int followStatus;
            if (liveRoom.owner != null) {
               uid = liveRoom.owner.getUid();
               followStatus = liveRoom.owner.getFollowStatus();
            } else {
               uid = "";
               followStatus = -1;
            }
            EventParams params = new EventParams();
            params.put("anchor_id", uid);
            params.put("room_id", liveRoom.id);
            params.put("draw_action", callable.flag ? 1 : 2);
            params.put("enter_from_merge", enterFrom);
            params.put("enter_method", "live_cell");
            params.put("action_type", "click");
            // request_id comes from whichever item sits at the feed pager's current index, not
            // from either item passed in; if the adapter returns no item there, null is sent.
            Aweme current = ((FeedPageChangeListener) callable.first).feedFragment.feedAdapter.getAweme(((FeedPageChangeListener) callable.first).feedFragment.feedPager.currentIndex);
            params.put("request_id", current != null ? ((FeedPageChangeListener) callable.first).feedFragment.getRequestId(current) : noRequestId);
            params.put("to_group_id", aid);
            params.put("is_inner", 0);
            params.put("follow_status", followStatus);
            AppLogEventTracker.logMap("livesdk_live_draw", params.map);
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Any JSONException from put propagates out of call; index is the record's position in the
    * batch as found by indexOf.
    */
   public static final Object logFollowRetryResult(EventLogCallable callable) throws JSONException {
      JSONObject object = new JSONObject();
      object.put("enter_from", ((FollowRecord) callable.second).eventLabel);
      object.put("is_success", callable.flag);
      object.put("index", ((FollowRecordBatch) callable.first).records.indexOf((FollowRecord) callable.second));
      object.put("from", ((FollowEvent) callable.third).uid);
      object.put("from_local", ((FollowRecord) callable.second).fromLocal ? 1 : 0);
      // Sent as a V3 event through AppLogNewUtils with the JSON object built above.
      AppLogNewUtils.onEventV3("follow_auto_retry_result", object);
      return Unit.INSTANCE;
   }

   @Override
   public final Object call() throws JSONException {
      switch(this.kind) {
      case 0:
         return logLiveDraw(this);
      case 1:
         return logFollowRetryResult(this);
      default:
         return null;
      }
   }
}
