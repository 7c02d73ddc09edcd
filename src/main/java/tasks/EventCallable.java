/*
 * Runs one of five small jobs chosen by kind: logging a comment-panel close, saving a decoded
 * video frame to the disk cache, reporting a database action, reporting a popup state change, or
 * loading an album item's bitmap into a view model. Each instance carries two untyped slots,
 * context and target, and a long. Each handler casts these slots to the types its kind expects.
 * call() selects the handler from kind, which never changes after construction. Every handler
 * returns Unit, except cacheFrame, which returns 0 when there is no bitmap; an unknown kind
 * returns null.
 */
package tasks;

import app.feed.AsyncMonitor;
import app.feed.AvatarHelper;
import app.feed.BitmapHolder;
import app.feed.CommentHelper;
import app.feed.DBAction;
import app.feed.DBActionParams;
import app.feed.DbResult;
import app.feed.AwemeEventUtils;
import app.feed.ErrorResult;
import app.feed.FrameDiskCache;
import app.feed.FrameRequestListener;
import app.feed.ImChainDatabase;
import app.feed.ImErrorInfo;
import app.feed.ImEventReporter;
import app.feed.LazyTable;
import app.feed.AlbumMediaModel;
import app.feed.PopupEvent;
import app.feed.PopupItem;
import app.feed.ProfileStateViewModel;
import app.feed.VideoFrameData;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class EventCallable implements Callable {
  public final int kind;
  /**
   * context and target are cast by the handler for the current kind, so a pair that does not match
   * that kind throws ClassCastException when called.
   */
  public Object context;
  public Object target;
  /**
   * Only loadItemBitmap treats this as a wall-clock start time. logCloseComment, logDbAction and
   * logPopupStateChange report it unchanged as a duration or cost, and cacheFrame uses it as the
   * frame's position in the cache key.
   */
  public long startMillis;

  public EventCallable(Object context, Object target, long startMillis, int kind) {
    this.kind = kind;
    this.context = context;
    this.target = target;
    this.startMillis = startMillis;
  }

  /**
   * Expects context to be a Context and target to be an Aweme or null. It builds the event fields
   * from the comment page title and the Aweme, then logs them as close_comment.
   */
  public static final Object logCloseComment(EventCallable task) throws JSONException {
    String str = CommentHelper.getCommentPageInfo((Context) task.context).title;
    JSONObject jSONObject = new JSONObject();
    jSONObject.put("enter_from", str);
    // With a null target, author_id, group_id and request_id get null values; org.json drops a key
    // whose value is put as null, so those keys are absent.
    jSONObject.put("author_id", task.target != null ? ((Aweme) task.target).getAuthorUid() : null);
    jSONObject.put("group_id", task.target != null ? ((Aweme) task.target).aid : null);
    jSONObject.put("duration", task.startMillis);
    // request_id also needs logPb to be present; an Aweme without logPb leaves the key out.
    jSONObject.put("request_id", task.target != null && ((Aweme) task.target).logPb != null ? ((Aweme) task.target).logPb.imprId : null);
    AwemeEventUtils.addAwemeParams(jSONObject, (Aweme) task.target);
    AppLogNewUtils.onEventV3("close_comment", jSONObject);
    return Unit.INSTANCE;
  }

  public static final Object cacheFrame(EventCallable task) {
    // A null bitmap skips the cache write and returns 0 instead of Unit, so callers can tell the
    // two cases apart.
    if ((Bitmap) task.target != null) {
      FrameDiskCache frameDiskCache = ((FrameRequestListener) task.context).owner.loader.getFrameCache();
      // Frames of one source are keyed by position: cacheKey "clip" with startMillis 1500 gives
      // "clip_1500", so each position gets its own cache entry.
      String frameKey = ((FrameRequestListener) task.context).cacheKey + "_" + task.startMillis;
      // The stored frame records the owner's target size, not the bitmap's own dimensions.
      int width = ((FrameRequestListener) task.context).owner.targetWidth;
      int height = ((FrameRequestListener) task.context).owner.targetHeight;
      Bitmap bitmap = (Bitmap) task.target;
      frameDiskCache.saveFrame(frameKey, new VideoFrameData(width, height, bitmap), LazyTable.get$arr$(50));
      return Unit.INSTANCE;
    }
    return 0;
  }

  public static final Object logDbAction(EventCallable task) {
    SystemClock.elapsedRealtime();

    List list = ((DbResult) task.target).items;
    if (list != null) {
      list.size();
    }
    ImErrorInfo error = ((DbResult) task.target).error;

    // LinkedHashMap keeps the fields in insertion order for the report.
    Map<String, String> as = new LinkedHashMap<String, String>();
    String action = ((DBAction) task.context).name;
    as.put("action", action == null ? "unknown" : action);
    // Success is judged only by the error field: "0" without an error, "-1" with one, even if
    // items were returned.
    as.put("result", ((DbResult) task.target).error == null ? "0" : "-1");
    List list2 = ((DbResult) task.target).items;
    // A null items list is reported as size 0.
    as.put("result_size", String.valueOf(list2 != null ? list2.size() : 0));
    DBActionParams dBActionParams = ((DBAction) task.context).params;
    String tableName = dBActionParams != null ? dBActionParams.tableName : null;
    // Both a missing params object and a null or empty table name are reported as "unknown".
    as.put("table_name", tableName != null && tableName.length() != 0 ? tableName : "unknown");
    as.put("cost_time", String.valueOf(task.startMillis));
    ImErrorInfo imErrorInfo = ((DbResult) task.target).error;
    // error_msg and error_code are only added on failure; a null message becomes "".
    if (imErrorInfo != null) {
      String errorMessage = imErrorInfo.message;
      as.put("error_msg", errorMessage == null ? "" : errorMessage);
      as.put("error_code", String.valueOf(imErrorInfo.code));
    }

    as.put("available_space", ImChainDatabase.lastMigration);
    ImEventReporter.reportMap("im_db_action", as);
    return Unit.INSTANCE;
  }

  /**
   * Expects context to be a PopupItem and target to be a PopupEvent enum constant.
   */
  public static final Object logPopupStateChange(EventCallable task) throws JSONException {
    JSONObject jSONObject = new JSONObject();
    jSONObject.put("popup_key", ((PopupItem) task.context).config.name);
    jSONObject.put("state", ((PopupEvent) task.target).name());

    JSONObject jSONObject2 = new JSONObject();
    // The duration goes in a separate second object, apart from the popup key and state.
    jSONObject2.put("duration", task.startMillis);

    AsyncMonitor.reportEventDetailed("popup_on_state_change_duration", jSONObject, jSONObject2, null);
    return Unit.INSTANCE;
  }

  public static final Object loadItemBitmap(EventCallable task) throws InterruptedException {
    AlbumMediaModel item = (AlbumMediaModel) task.target;
    Object bitmap = AvatarHelper.loadBitmap(null, item.uri != null ? item.uri.toString() : null);
    // An ErrorResult from the loader is turned into a null bitmap, so the holder is still posted,
    // empty, on failure.
    Bitmap bitmap1 = (Bitmap) (!(bitmap instanceof ErrorResult) ? bitmap : null);
    long elapsedTime = System.currentTimeMillis() - task.startMillis;
    // Keeps the load visible for at least 200 ms from startMillis. For example, starting 50 ms ago
    // sleeps 150 ms, and 250 ms ago does not sleep. An interrupt during the sleep throws
    // InterruptedException before anything is posted.
    if (elapsedTime < 200) {
      Thread.sleep(200 - elapsedTime);
    }

    // Posted: this runs on a pool thread.
    ((ProfileStateViewModel) task.context).isReady.postValue(false);
    ((ProfileStateViewModel) task.context).bitmapHolder.postValue(new BitmapHolder(bitmap1));
    return Unit.INSTANCE;
  }

  @Override
  public final Object call() throws InterruptedException, JSONException
  {
    // The kind numbers must match the order used by whoever builds these tasks.
    switch (kind) {
      case 0:
        return logCloseComment(this);
      case 1:
        return cacheFrame(this);
      case 2:
        return logDbAction(this);
      case 3:
        return logPopupStateChange(this);
      case 4:
        return loadItemBitmap(this);
    }
    return null;
  }
}
