/*
 * Bridge method x.openSystemService: parses service names from the params and hands them, with an
 * ExposeCallbackHandler on the listener, to a SystemServiceChecker, which starts with checkNext.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OpenSystemServiceMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.openSystemService";

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener,
      @NotNull BridgeRuntime scope) {
    List<String> serviceNames = ServiceNameParser.parse(params);
    // A null parse result replies with code -1 and nothing is checked; on the other path handle
    // itself sends no reply.
    if (serviceNames == null) {
      BaseBridgeMethod2.sendResponse(listener, -1, "", new LinkedHashMap());
      return;
    }
    ExposeCallbackHandler callback = new ExposeCallbackHandler(listener, 59);
    new SystemServiceChecker(serviceNames, callback).checkNext();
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
