/*
 * Bridge method x.pageCache: passes the "action", "scene" and "cache_data" strings, each
 * defaulting to empty, to PageCache.runCacheAction and turns the ActionResult it returns into the
 * reply.
 */
package app.feed;

import java.util.LinkedHashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class PageCacheMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.pageCache";

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener,
      @NotNull BridgeRuntime scope) {
    String scene = ParamUtils.getString(params, "scene", "");
    String cacheData = ParamUtils.getString(params, "cache_data", "");
    ActionResult result = PageCache.runCacheAction(ParamUtils.getString(params, "action", ""), scene, cacheData);
    // Only a successful action takes this branch, so the "result" field is 1 in every success
    // reply, sent together with the returned cache_data. A failure gets code -5 with the error
    // message, or an empty message when it is null.
    if (result.getResult()) {
      BaseBridgeMethod2.sendResult(listener, MapUtils.mapOf(
          new Pair<>("result", result.getResult() ? 1 : 0),
          new Pair<>("cache_data", result.getData())
      ), "");
    } else {
      String error = result.getErrorMsg();
      BaseBridgeMethod2.sendResponse(listener, -5, error != null ? error : "", new LinkedHashMap());
    }
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.IO;
  }

  @Override
  @NotNull
  public final String getName() {
    return methodName;
  }
}
