/*
 * Bundles four small jobs chosen by kind: querying a page of device images or videos, logging a
 * pull-out cache event, starting a database migration report, and updating an invite button. Two
 * int fields and an untyped payload are reused with a different meaning per kind. Only
 * queryMediaList returns data, a list of media; the other kinds return Unit, and an unknown kind
 * returns null.
 */
package tasks;

import Y.StatsCallable;

import app.feed.AppEnvironmentHolder;
import app.feed.AppLogEventTracker;
import app.feed.ImChainDatabase;
import app.feed.InviteListener;
import app.feed.MediaQueryUtils;
import app.feed.AlbumMediaType;
import app.feed.ResolvedFlagHolder;
import app.feed.TaskExecutor;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

public class MediaCallable implements Callable {
  public final int kind;
  public int pageSize;
  public int pageIndex;
  public Object payload;

  /**
   * Sets pageSize to 1 and stores an Integer payload, the shape logPullOutCache reads. Used that
   * way, is_cache is always 1.
   */
  public MediaCallable(int pageIndex, Integer payload, int kind) {
    this.kind = kind;
    this.pageSize = 1;
    this.pageIndex = pageIndex;
    this.payload = payload;
  }

  public MediaCallable(Object payload, int pageSize, int pageIndex, int kind) {
    this.kind = kind;
    this.payload = payload;
    this.pageSize = pageSize;
    this.pageIndex = pageIndex;
  }

  public static final Object queryMediaList(MediaCallable task) {
    List mediaList = new ArrayList();
    // Payload must be a AlbumMediaType here. Types other than IMAGE and VIDEO return an empty list.
    AlbumMediaType mediaType = (AlbumMediaType) task.payload;
    // A null payload makes the switch throw NullPointerException before any query runs.
    switch (mediaType) {
      case IMAGE:
        boolean resolvedFlag = ResolvedFlagHolder.isResolvedFlag();
        // With the flag set, only HEIC and HEIF are excluded, so GIFs are listed. Without it GIFs
        // are excluded too. Both forms keep _size > 0 so empty files are skipped. The argument
        // arrays line up with the placeholders: 3 with the flag set, 4 without.
        String selection = resolvedFlag ? "mime_type not like ? and mime_type not like ? and _size > ?" : "mime_type not like ? and mime_type not like ? and mime_type not like ? and _size > ?";
        String[] selectionArgs = resolvedFlag ? new String[] { "%image/heic%", "%image/heif%", "0" } : new String[]{"%gif%", "%image/heic%", "%image/heif%", "0"};

        // The offset is pageSize * pageIndex, so pages start at 0. For example, pageSize 30 and
        // pageIndex 2 skip the newest 60 items by date_modified.
        mediaList.addAll(MediaQueryUtils.queryImages(AppEnvironmentHolder.application, selection, selectionArgs, "date_modified DESC", task.pageSize, task.pageSize * task.pageIndex));
        break;

      case VIDEO:
        selectionArgs = new String[]{"0"};
        mediaList.addAll(MediaQueryUtils.queryVideos(AppEnvironmentHolder.application, "_size > ?", selectionArgs, "date_modified DESC", task.pageSize, task.pageIndex * task.pageSize));
        break;
    }
    return mediaList;
  }

  public static final Object logPullOutCache(MediaCallable task) {
    try {
      // Any exception while building or sending the event, including a payload that is not an
      // Integer, is swallowed, and Unit is still returned.
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("is_cache", task.pageSize);
      jSONObject.put("is_timeout", task.pageIndex);
      jSONObject.put("cache_num", (Integer) task.payload);
      AppLogNewUtils.onEventV3("pull_out_cache_video", jSONObject);
    } catch (Exception unused) {
    }
    return Unit.INSTANCE;
  }

  public static final Object startMigration(MediaCallable task) {
    ((ImChainDatabase) task.payload).checkMemory();
    // lastMigration is read after checkMemory(), so the migration task gets the free space that
    // check stored.
    String lastMigration = ImChainDatabase.lastMigration;
    int pageSize = task.pageSize;
    int pageIndex = task.pageIndex;

    // Passes the stored value and both ints to StatsCallable kind 0 on the tracker's executor.
    TaskExecutor.call(new StatsCallable(lastMigration, pageSize, pageIndex, 0), AppLogEventTracker.getExecutor(), null);
    return Unit.INSTANCE;
  }

  /**
   * pageSize is reused as the text argument and pageIndex as the button variant, both passed
   * straight to the listener.
   */
  public static final Object updateInviteButton(MediaCallable task) {
    ((InviteListener) task.payload).setText(task.pageSize);
    ((InviteListener) task.payload).setButtonVariant(task.pageIndex);
    return Unit.INSTANCE;
  }

  @Override
  public final Object call()
  {
    switch (kind) {
      case 0:
        return queryMediaList(this);
      case 1:
        return logPullOutCache(this);
      case 2:
        return startMigration(this);
      case 3:
        return updateInviteButton(this);
    }
    return null;
  }
}
