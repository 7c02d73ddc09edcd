/*
 * Bridge method x.sendSocketData, on the IO thread type. handle sends no reply itself: it gives
 * OffMainThreadRunner.runOrPost a runnable built from params, listener and scope, plus an
 * ExposeCallbackHandler on the listener.
 */
package app.feed;

import Y.ARunnableS1S0300000_1;

import org.jetbrains.annotations.NotNull;

public final class SendSocketDataMethod extends BaseBridgeMethod2 {
  @Override
  @NotNull
  public final String getName() {
    return "x.sendSocketData";
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.IO;
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    OffMainThreadRunner.runOrPost(
        new ARunnableS1S0300000_1(params, listener, scope, 4),
        new ExposeCallbackHandler(listener, 61)
    );
  }
}
