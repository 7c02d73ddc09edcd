/*
 * Deletes one stored entry by key from a storage object built from the host Context and the "repo"
 * parameter, on a single thread. Replies with code 0 if no Context is available and -3 if the key
 * is empty; otherwise it always sends an empty success result.
 */
package app.feed;

import android.content.Context;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class RepoRemoveStorageItemMethod extends BaseBridgeMethod2 {
  @Override
  @NotNull
  public final String getName() {
    return "x.removeStorageItem";
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.SINGLE_THREAD;
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    Context context = getService(Context.class);
    if (context == null) {
      BaseBridgeMethod2.sendResponse(listener, 0, "Context not provided in host", new LinkedHashMap());
      return;
    }
    String key = ParamUtils.getString(params, "key", "");
    // A missing key defaults to "", so an absent key and an empty key are both rejected with -3.
    if (key.length() == 0) {
      BaseBridgeMethod2.sendResponse(listener, -3, "key must not be empty", new LinkedHashMap());
      return;
    }
    String repo = ParamUtils.getString(params, "repo", "");
    JsParamStore loader = LoaderFactory.createLoader(context, repo);
    loader.remove(key);
    // Nothing returned by remove is checked, so this reply is the same whether or not the key
    // existed.
    BaseBridgeMethod2.sendResult(listener, new LinkedHashMap(), "");
  }
}
