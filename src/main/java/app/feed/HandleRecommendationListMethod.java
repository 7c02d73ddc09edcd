/*
 * Bridge method x.handleRecommendationList, declared for the IO thread type. handle sends no reply
 * itself: it passes OffMainThreadRunner.runOrPost a runnable built from the listener and params,
 * and an ExposeCallbackHandler on the same listener.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import org.jetbrains.annotations.NotNull;

public final class HandleRecommendationListMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.handleRecommendationList";

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    OffMainThreadRunner.runOrPost(
        new ARunnableS0S0200000_1(listener, params, 14),
        new ExposeCallbackHandler(listener, 60)
    );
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
