/*
 * Logs local-follow statistics in one of two event shapes, chosen by kind. The same three ints are
 * reused with different meanings per event, and call() routes to the matching builder, returning
 * null for an unknown kind.
 */
package tasks;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalFollowCallable implements Callable {
  public final int kind;
  /**
   * These three fields are named for kind 0; kind 1 reads them as scene, max page count and max
   * local page count.
   */
  public int loadCount;
  public int storeCount;
  public int imprCount;

  public LocalFollowCallable(int loadCount, int storeCount, int imprCount, int kind) {
    this.kind = kind;
    this.loadCount = loadCount;
    this.storeCount = storeCount;
    this.imprCount = imprCount;
  }

  public static final Object logLocalFollowInfo(LocalFollowCallable task) throws JSONException {
    JSONObject jSONObject = new JSONObject();
    // The three counts are sent unchanged, one key each, under local_follow_info.
    jSONObject.put("load_count", task.loadCount);
    jSONObject.put("store_count", task.storeCount);
    jSONObject.put("impr_count", task.imprCount);
    AppLogNewUtils.onEventV3("local_follow_info", jSONObject);
    return Unit.INSTANCE;
  }

  public static final Object logLocalFollowSceneInfo(LocalFollowCallable task) throws JSONException {
    JSONObject jSONObject = new JSONObject();
    // The fields are remapped here: loadCount becomes scene, storeCount becomes max_page_count and
    // imprCount becomes max_local_page_count.
    jSONObject.put("scene", task.loadCount);
    jSONObject.put("max_page_count", task.storeCount);
    jSONObject.put("max_local_page_count", task.imprCount);
    AppLogNewUtils.onEventV3("local_follow_scene_info", jSONObject);
    return Unit.INSTANCE;
  }

  @Override
  public final Object call() throws JSONException
  {
    switch (kind) {
      case 0:
        return logLocalFollowInfo(this);
      case 1:
        return logLocalFollowSceneInfo(this);
    }
    return null;
  }
}
