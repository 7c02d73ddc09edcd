package app.feed;

import Y.ACallableS0S1100000_1;

import org.jetbrains.annotations.NotNull;

/**
 * Bridge method "x.repost_action".
 *
 * Supports three actions:
 * - "repost": repost the given aweme_id.
 * - "unrepost": remove the repost of the given aweme_id.
 * - "getStatus": query the repost status on a background task.
 */
public final class RepostActionMethod extends BaseBridgeMethod2 {
  @Override
  @NotNull
  public final String getName() {
    return "x.repost_action";
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener callback, @NotNull BridgeRuntime scope) {
    String awemeId = ParamUtils.getString(params, "aweme_id", "");
    String action = ParamUtils.getString(params, "action", "");

    switch (action) {
      case "repost":
        RepostServiceDelegate.INSTANCE.bindRepostListener(awemeId, new RepostBridgeCallback(callback));
        break;

      case "unrepost":
        RepostServiceDelegate.INSTANCE.repostAweme(awemeId, new UnrepostCallback(callback), false);
        break;

      case "getStatus":
        TaskExecutor.execute(
            new ACallableS0S1100000_1(callback, awemeId, 3),
            TaskExecutor.ioExecutor, null
        );
        break;

      default:
        break;
    }
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.IO;
  }
}
